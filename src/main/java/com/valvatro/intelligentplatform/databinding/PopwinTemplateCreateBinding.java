/*
 * Binds the popwin_template_create layout, whose views include the app's CommonEditTextView,
 * CommonTextView and BoldTextView types, two constraint Layer helpers and a RecyclerView. inflate
 * builds the layout and passes its root to bind. bind resolves twelve ids beneath the root in a
 * fixed order, then either builds the immutable binding or throws an error naming the first
 * missing id. No field is the root itself; the root is cast to ConstraintLayout only when the
 * binding is built.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonEditTextView;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;
import com.valvatro.intelligentplatform.view.BoldTextView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final.
 */
public final class PopwinTemplateCreateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonEditTextView cet;

    /**
     * Layer is a ConstraintLayout helper, but bind looks it up like any other view, so its id must
     * be present for binding to succeed.
     */
    @NonNull
    public final Layer layerName;

    @NonNull
    public final Layer layerRv;

    @NonNull
    public final RecyclerView rvGoodsType;

    @NonNull
    public final CommonTextView tvCancel;

    @NonNull
    public final CommonTextView tvConfirm;

    @NonNull
    public final TextView tvGoodsType;

    @NonNull
    public final BoldTextView tvName;

    @NonNull
    public final TextView tvTemplateNameDesc;

    @NonNull
    public final BoldTextView tvTitle;

    @NonNull
    public final View viewBottomBg;

    @NonNull
    public final View viewLine;

    /**
     * The argument order must match the call in bind. Several parameters share a type, such as two
     * CommonTextViews, two BoldTextViews and two Layers, so swapped arguments would compile and
     * mislabel fields.
     */
    private PopwinTemplateCreateBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonEditTextView cet, @NonNull Layer layerName, @NonNull Layer layerRv,
            @NonNull RecyclerView rvGoodsType, @NonNull CommonTextView tvCancel,
            @NonNull CommonTextView tvConfirm, @NonNull TextView tvGoodsType,
            @NonNull BoldTextView tvName, @NonNull TextView tvTemplateNameDesc,
            @NonNull BoldTextView tvTitle, @NonNull View viewBottomBg, @NonNull View viewLine) {
        this.rootView = rootView;
        this.cet = cet;
        this.layerName = layerName;
        this.layerRv = layerRv;
        this.rvGoodsType = rvGoodsType;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvGoodsType = tvGoodsType;
        this.tvName = tvName;
        this.tvTemplateNameDesc = tvTemplateNameDesc;
        this.tvTitle = tvTitle;
        this.viewBottomBg = viewBottomBg;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Always returns the root passed to bind, since rootView is final.
        return rootView;
    }

    @NonNull
    public static PopwinTemplateCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached until the
        // caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwinTemplateCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself rather than parent,
        // while parent still supplies layout params.
        View root = inflater.inflate(R.layout.popwin_template_create, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwinTemplateCreateBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // id is set before each lookup so that, on a break, it names the view that failed. For
            // example, if cet and layer_name are found but layer_rv is not, the message names
            // layer_rv.
            id = R.id.cet;
            // The lookup's type is inferred from the variable, so a view with this id of another
            // class throws ClassCastException rather than reaching the missing-view error.
            CommonEditTextView cet = rootView.findViewById(id);
            if (cet == null) {
                break missingId;
            }

            id = R.id.layer_name;
            Layer layerName = rootView.findViewById(id);
            if (layerName == null) {
                break missingId;
            }

            id = R.id.layer_rv;
            Layer layerRv = rootView.findViewById(id);
            if (layerRv == null) {
                break missingId;
            }

            id = R.id.rv_goods_type;
            RecyclerView rvGoodsType = rootView.findViewById(id);
            if (rvGoodsType == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            CommonTextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            CommonTextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_goods_type;
            TextView tvGoodsType = rootView.findViewById(id);
            if (tvGoodsType == null) {
                break missingId;
            }

            id = R.id.tv_name;
            BoldTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_template_name_desc;
            TextView tvTemplateNameDesc = rootView.findViewById(id);
            if (tvTemplateNameDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // This lookup is typed BoldTextView, so the view with this id in this layout must be a
            // BoldTextView or a subclass. Other layouts using the same id name do not matter,
            // because the search starts at this root.
            BoldTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_bottom_bg;
            View viewBottomBg = rootView.findViewById(id);
            if (viewBottomBg == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all twelve lookups succeed, so
            // a root of another type throws ClassCastException at this point.
            return new PopwinTemplateCreateBinding((ConstraintLayout) rootView, cet, layerName,
                    layerRv, rvGoodsType, tvCancel, tvConfirm, tvGoodsType, tvName,
                    tvTemplateNameDesc, tvTitle, viewBottomBg, viewLine);
        }
        // getResourceName turns the failing numeric id into its readable resource name for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
