/*
 * Wraps the centered quantity-input popup: a ConstraintLayout root with a title, an
 * AddMinusNumView counter, a divider and cancel and confirm buttons. Both inflate overloads end in
 * bind. bind finds every child by ID once and passes them to the private constructor, so a binding
 * exists only when all five views are present. Callers then read the public final fields, which
 * are never reassigned after construction.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.AddMinusNumView;

/**
 * 中间输入数量
 *
 */
public final class PopwinCenterInputNumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final TextView tvwTitle;

    /**
     * Custom counter view; bind only finds and stores it and sets no value or listener on it.
     */
    @NonNull
    public final AddMinusNumView viewAddNum;

    @NonNull
    public final View viewLine;

    private PopwinCenterInputNumBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull TextView tvwTitle,
            @NonNull AddMinusNumView viewAddNum, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvwTitle = tvwTitle;
        this.viewAddNum = viewAddNum;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root's layout params are not resolved against
     * a container.
     */
    @NonNull
    public static PopwinCenterInputNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false; the root is added to parent by hand only when attachToParent
     * is true, which then needs a non-null parent.
     */
    @NonNull
    public static PopwinCenterInputNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popwin_center_input_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btn_cancel, btn_confirm, tvw_title, view_add_num and view_line in that order and
     * stops at the first miss. If both buttons exist but tvw_title is absent, id stays
     * R.id.tvw_title, the two later IDs are never searched, and the thrown message names
     * tvw_title.
     */
    @NonNull
    public static PopwinCenterInputNumBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tvw_title;
            TextView tvwTitle = rootView.findViewById(id);
            if (tvwTitle == null) {
                break missingId;
            }

            id = R.id.view_add_num;
            // The generic findViewById result is assigned to AddMinusNumView, so a view with this
            // ID but another type throws ClassCastException here instead of breaking to missingId.
            AddMinusNumView viewAddNum = rootView.findViewById(id);
            if (viewAddNum == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The root cast happens last, after every child lookup; a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new PopwinCenterInputNumBinding((ConstraintLayout) rootView, btnCancel,
                    btnConfirm, tvwTitle, viewAddNum, viewLine);
        }
        // Converts the ID left in id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
