/*
 * Binds the layout activity_set_shelf_rule, whose only required view is an ImageView with id
 * ivw_img under a ConstraintLayout root. Either inflate overload builds the tree and hands its
 * root to bind, which finds that view and builds the binding or throws, naming the id, when it is
 * absent.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

/**
 * Constructed only by bind, so ivwImg is always non-null.
 */
public final class ActivitySetShelfRuleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivwImg;

    private ActivitySetShelfRuleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivwImg) {
        this.rootView = rootView;
        this.ivwImg = ivwImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetShelfRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetShelfRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflater returns the layout root, not the parent.
        // addView then does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_set_shelf_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetShelfRuleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is not found.
        int id;
        missingId: {
            id = R.id.ivw_img;
            ImageView ivwImg = (ImageView) rootView.findViewById(id);
            if (ivwImg == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivitySetShelfRuleBinding((ConstraintLayout) rootView, ivwImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
