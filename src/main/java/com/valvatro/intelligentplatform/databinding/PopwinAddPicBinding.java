/*
 * Wraps the inflated photo-picker popup layout, a ConstraintLayout root with two divider views and
 * three text rows, and exposes each child as a public final field. Callers get an instance from
 * either inflate overload or from bind on a view they already have. Both inflate paths end in
 * bind, which finds every child by ID once, so later code reads fields instead of searching the
 * tree. The constructor is private and only bind calls it, so a binding exists only when all five
 * children were found.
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

/**
 * 添加照片
 *
 */
public final class PopwinAddPicBinding implements ViewBinding {
    /**
     * Root view handed out through getRoot; it stays private so callers go through the ViewBinding
     * accessor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView tvwCancel;

    @NonNull
    public final TextView tvwChoosePhoto;

    @NonNull
    public final TextView tvwTakePhoto;

    private PopwinAddPicBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
            @NonNull View line2, @NonNull TextView tvwCancel, @NonNull TextView tvwChoosePhoto,
            @NonNull TextView tvwTakePhoto) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.tvwCancel = tvwCancel;
        this.tvwChoosePhoto = tvwChoosePhoto;
        this.tvwTakePhoto = tvwTakePhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach, so the root gets no layout params from
     * a container.
     */
    @NonNull
    public static PopwinAddPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot always false and adds the root to parent afterwards only when
     * attachToParent is true. Passing parent still lets the inflater build layout params for it.
     * With attachToParent true, parent must be non-null.
     */
    @NonNull
    public static PopwinAddPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popwin_add_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order. The first ID not found leaves the labeled
     * block with id still holding that ID, so only the first missing view is reported. For
     * example, if line1 and line2 exist but tvw_cancel does not, id stays R.id.tvw_cancel and the
     * exception names that entry.
     */
    @NonNull
    public static PopwinAddPicBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.tvw_cancel;
            TextView tvwCancel = rootView.findViewById(id);
            if (tvwCancel == null) {
                break missingId;
            }

            id = R.id.tvw_choose_photo;
            TextView tvwChoosePhoto = rootView.findViewById(id);
            if (tvwChoosePhoto == null) {
                break missingId;
            }

            id = R.id.tvw_take_photo;
            TextView tvwTakePhoto = rootView.findViewById(id);
            if (tvwTakePhoto == null) {
                break missingId;
            }

            // All lookups have succeeded here; the cast throws ClassCastException if the given
            // root is not a ConstraintLayout.
            return new PopwinAddPicBinding((ConstraintLayout) rootView, line1, line2, tvwCancel,
                    tvwChoosePhoto, tvwTakePhoto);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
