/*
 * Binds the views of the popwin_shelf_edit_crop layout into one object of typed, non-null
 * references. A caller either calls inflate, which builds the layout from resources and hands its
 * root to bind, or calls bind directly on a view tree it already holds. bind looks up each
 * required child by id beneath that root in a fixed order. It then either builds the binding or
 * throws an error naming the first id it could not find. Every field is final and points into the
 * same view tree that getRoot returns.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

/**
 * Holds one reference per required view. Instances come only from bind, because the constructor is
 * private.
 */
public final class PopwinShelfEditCropBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cltBg;

    /**
     * Not a separate child: bind fills this with the root itself, so popCl and getRoot() are the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout popCl;

    @NonNull
    public final TextView tvwAddArrow;

    @NonNull
    public final TextView tvwCrop;

    @NonNull
    public final TextView tvwDelete;

    @NonNull
    public final TextView tvwEdit;

    @NonNull
    public final TextView tvwScale;

    @NonNull
    public final TextView tvwShelfName;

    @NonNull
    public final TextView tvwWhirling;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewLine4;

    @NonNull
    public final View viewLine5;

    @NonNull
    public final ImageView viewPoint;

    @NonNull
    public final View viewTopLine;

    /**
     * Only stores references. All lookups and null checks happen in bind before this runs, so
     * every argument is already non-null. The argument order here must match the call in bind,
     * because many parameters share a type and swapped arguments would still compile.
     */
    private PopwinShelfEditCropBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cltBg, @NonNull ConstraintLayout popCl,
            @NonNull TextView tvwAddArrow, @NonNull TextView tvwCrop, @NonNull TextView tvwDelete,
            @NonNull TextView tvwEdit, @NonNull TextView tvwScale, @NonNull TextView tvwShelfName,
            @NonNull TextView tvwWhirling, @NonNull View viewLine1, @NonNull View viewLine2,
            @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
            @NonNull ImageView viewPoint, @NonNull View viewTopLine) {
        this.rootView = rootView;
        this.cltBg = cltBg;
        this.popCl = popCl;
        this.tvwAddArrow = tvwAddArrow;
        this.tvwCrop = tvwCrop;
        this.tvwDelete = tvwDelete;
        this.tvwEdit = tvwEdit;
        this.tvwScale = tvwScale;
        this.tvwShelfName = tvwShelfName;
        this.tvwWhirling = tvwWhirling;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
        this.viewLine5 = viewLine5;
        this.viewPoint = viewPoint;
        this.viewTopLine = viewTopLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // rootView is final and set once, so every call returns the same root instance that bind
        // received.
        return rootView;
    }

    @NonNull
    public static PopwinShelfEditCropBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent. The root gets no layout params from a parent and is
        // left detached, so the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwinShelfEditCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent,
        // which is what bind needs. Passing parent still lets the inflater build layout params
        // suited to it.
        View root = inflater.inflate(R.layout.popwin_shelf_edit_crop, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all the required ids. The search starts at rootView,
     * so views with matching ids outside that subtree are never seen. rootView must also be a
     * ConstraintLayout, or the casts below throw ClassCastException.
     */
    @NonNull
    public static PopwinShelfEditCropBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // id is reassigned before each lookup so that, on a break, it still holds the id that
            // failed. For example, if clt_bg is found but tvw_add_arrow is not, the error names
            // tvw_add_arrow.
            id = R.id.clt_bg;
            ConstraintLayout cltBg = rootView.findViewById(id);
            if (cltBg == null) {
                break missingId;
            }

            // No lookup here, so this step can never trigger the missing-view error. A root of any
            // other type throws ClassCastException instead, but only after clt_bg has been found.
            ConstraintLayout popCl = (ConstraintLayout) rootView;

            id = R.id.tvw_add_arrow;
            // findViewById infers its result type from the variable, so a view with this id that
            // is not a TextView fails with ClassCastException, not with the missing-view error.
            TextView tvwAddArrow = rootView.findViewById(id);
            if (tvwAddArrow == null) {
                break missingId;
            }

            id = R.id.tvw_crop;
            TextView tvwCrop = rootView.findViewById(id);
            if (tvwCrop == null) {
                break missingId;
            }

            id = R.id.tvw_delete;
            TextView tvwDelete = rootView.findViewById(id);
            if (tvwDelete == null) {
                break missingId;
            }

            id = R.id.tvw_edit;
            TextView tvwEdit = rootView.findViewById(id);
            if (tvwEdit == null) {
                break missingId;
            }

            id = R.id.tvw_scale;
            TextView tvwScale = rootView.findViewById(id);
            if (tvwScale == null) {
                break missingId;
            }

            id = R.id.tvw_shelf_name;
            TextView tvwShelfName = rootView.findViewById(id);
            if (tvwShelfName == null) {
                break missingId;
            }

            id = R.id.tvw_whirling;
            TextView tvwWhirling = rootView.findViewById(id);
            if (tvwWhirling == null) {
                break missingId;
            }

            id = R.id.view_line_1;
            View viewLine1 = rootView.findViewById(id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.view_line_2;
            View viewLine2 = rootView.findViewById(id);
            if (viewLine2 == null) {
                break missingId;
            }

            id = R.id.view_line_3;
            View viewLine3 = rootView.findViewById(id);
            if (viewLine3 == null) {
                break missingId;
            }

            id = R.id.view_line_4;
            View viewLine4 = rootView.findViewById(id);
            if (viewLine4 == null) {
                break missingId;
            }

            id = R.id.view_line_5;
            View viewLine5 = rootView.findViewById(id);
            if (viewLine5 == null) {
                break missingId;
            }

            id = R.id.view_point;
            // view_point is the only lookup typed as ImageView. The line views around it are kept
            // as plain View.
            ImageView viewPoint = rootView.findViewById(id);
            if (viewPoint == null) {
                break missingId;
            }

            id = R.id.view_top_line;
            View viewTopLine = rootView.findViewById(id);
            if (viewTopLine == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups return non-null. rootView is cast again for
            // the root field, and it is the same object already held as popCl.
            return new PopwinShelfEditCropBinding((ConstraintLayout) rootView, cltBg, popCl,
                    tvwAddArrow, tvwCrop, tvwDelete, tvwEdit, tvwScale, tvwShelfName, tvwWhirling,
                    viewLine1, viewLine2, viewLine3, viewLine4, viewLine5, viewPoint, viewTopLine);
        }
        // getResourceName turns the numeric id that failed into its readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so a layout missing a view fails at bind
        // time rather than producing a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
