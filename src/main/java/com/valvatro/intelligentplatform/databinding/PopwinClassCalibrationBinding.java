/*
 * Wraps the category-calibration popup layout. It holds a title bar, two up/down filter views, a
 * ClassCalibrationRecycleView list, six text views, a plain click view and an included no-data
 * section. bind resolves the twelve children in a fixed order. For the included section, it passes
 * the found view to IncludeClassCalibrationNoDataBinding.bind, so the result holds a nested
 * binding rather than a raw view. Both inflate overloads end in bind, and only bind reaches the
 * private constructor, so every field is set once a binding exists.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.valvatro.intelligentplatform.view.CustomUpDownFilterView;

/**
 * 品类校准
 *
 */
public final class PopwinClassCalibrationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Inner ConstraintLayout found by R.id.clt_title; it is separate from the private root.
     */
    @NonNull
    public final ConstraintLayout cltTitle;

    /**
     * filterNum and filterStock share the CustomUpDownFilterView type and are told apart only by
     * their layout IDs, filter_num and filter_stock.
     */
    @NonNull
    public final CustomUpDownFilterView filterNum;

    @NonNull
    public final CustomUpDownFilterView filterStock;

    /**
     * List view of the custom ClassCalibrationRecycleView type; bind attaches nothing to it.
     */
    @NonNull
    public final ClassCalibrationRecycleView rvwClass;

    /**
     * textView7 and textView8 take their names from their layout IDs; bind requires them like
     * every other child.
     */
    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView tvTurnoverSum;

    @NonNull
    public final TextView tvwClassNum;

    @NonNull
    public final TextView tvwClassStock;

    @NonNull
    public final TextView tvwUpdateTime;

    /**
     * Plain View with no widget type, found by R.id.view_click_num.
     */
    @NonNull
    public final View viewClickNum;

    /**
     * Nested binding for the included layout, built by passing the view found under
     * R.id.view_no_data to IncludeClassCalibrationNoDataBinding.bind.
     */
    @NonNull
    public final IncludeClassCalibrationNoDataBinding viewNoData;

    private PopwinClassCalibrationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cltTitle, @NonNull CustomUpDownFilterView filterNum,
            @NonNull CustomUpDownFilterView filterStock,
            @NonNull ClassCalibrationRecycleView rvwClass, @NonNull TextView textView7,
            @NonNull TextView textView8, @NonNull TextView tvTurnoverSum,
            @NonNull TextView tvwClassNum, @NonNull TextView tvwClassStock,
            @NonNull TextView tvwUpdateTime, @NonNull View viewClickNum,
            @NonNull IncludeClassCalibrationNoDataBinding viewNoData) {
        this.rootView = rootView;
        this.cltTitle = cltTitle;
        this.filterNum = filterNum;
        this.filterStock = filterStock;
        this.rvwClass = rvwClass;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.tvTurnoverSum = tvTurnoverSum;
        this.tvwClassNum = tvwClassNum;
        this.tvwClassStock = tvwClassStock;
        this.tvwUpdateTime = tvwUpdateTime;
        this.viewClickNum = viewClickNum;
        this.viewNoData = viewNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach; the caller must place the returned root in a
     * container itself.
     */
    @NonNull
    public static PopwinClassCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false. When attachToParent is true, the root is added to parent after
     * inflation, so parent must be non-null in that case.
     */
    @NonNull
    public static PopwinClassCalibrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popwin_class_calibration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves children in field order and breaks on the first null. For example, if the first ten
     * lookups succeed but view_click_num is missing, id stays R.id.view_click_num, view_no_data is
     * never searched, no nested binding is built, and the exception names view_click_num.
     */
    @NonNull
    public static PopwinClassCalibrationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.clt_title;
            ConstraintLayout cltTitle = rootView.findViewById(id);
            if (cltTitle == null) {
                break missingId;
            }

            id = R.id.filter_num;
            // The typed assignment casts the found view to CustomUpDownFilterView; a view of
            // another type with this ID throws ClassCastException instead of the missing-view
            // error.
            CustomUpDownFilterView filterNum = rootView.findViewById(id);
            if (filterNum == null) {
                break missingId;
            }

            id = R.id.filter_stock;
            CustomUpDownFilterView filterStock = rootView.findViewById(id);
            if (filterStock == null) {
                break missingId;
            }

            id = R.id.rvw_class;
            ClassCalibrationRecycleView rvwClass = rootView.findViewById(id);
            if (rvwClass == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = rootView.findViewById(id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = rootView.findViewById(id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.tv_turnover_sum;
            TextView tvTurnoverSum = rootView.findViewById(id);
            if (tvTurnoverSum == null) {
                break missingId;
            }

            id = R.id.tvw_class_num;
            TextView tvwClassNum = rootView.findViewById(id);
            if (tvwClassNum == null) {
                break missingId;
            }

            id = R.id.tvw_class_stock;
            TextView tvwClassStock = rootView.findViewById(id);
            if (tvwClassStock == null) {
                break missingId;
            }

            id = R.id.tvw_update_time;
            TextView tvwUpdateTime = rootView.findViewById(id);
            if (tvwUpdateTime == null) {
                break missingId;
            }

            id = R.id.view_click_num;
            View viewClickNum = rootView.findViewById(id);
            if (viewClickNum == null) {
                break missingId;
            }

            id = R.id.view_no_data;
            // The include is first found as a plain View, so an absent include is reported through
            // the same missingId path as the other children.
            View viewNoData = rootView.findViewById(id);
            if (viewNoData == null) {
                break missingId;
            }
            // Wrapping happens only after the include is found. Any exception raised inside the
            // nested bind comes from that class, not from this method's missingId block.
            IncludeClassCalibrationNoDataBinding binding_viewNoData = IncludeClassCalibrationNoDataBinding.bind(viewNoData);

            // The root is cast only here, after all twelve lookups; a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new PopwinClassCalibrationBinding((ConstraintLayout) rootView, cltTitle,
                    filterNum, filterStock, rvwClass, textView7, textView8, tvTurnoverSum,
                    tvwClassNum, tvwClassStock, tvwUpdateTime, viewClickNum, binding_viewNoData);
        }
        // Turns the first unresolved ID into its resource name so the error points at the layout
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
