/*
 * Binds the popwin_shelf_img layout. inflate builds the layout and hands its root to bind. bind
 * takes the root itself as cltCon, then fetches the image and the shelf-name text beneath it,
 * throwing an error that names the first one missing. The resulting object holds final, non-null
 * references into the one view tree returned by getRoot.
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
 * Instances come only from bind, because the constructor is private.
 */
public final class PopwinShelfImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cltCon;

    @NonNull
    public final ImageView ivwImg;

    @NonNull
    public final TextView tvwShelfName;

    private PopwinShelfImgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cltCon, @NonNull ImageView ivwImg,
            @NonNull TextView tvwShelfName) {
        this.rootView = rootView;
        this.cltCon = cltCon;
        this.ivwImg = ivwImg;
        this.tvwShelfName = tvwShelfName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwinShelfImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwinShelfImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself, while parent still
        // supplies layout params. parent must be non-null whenever attachToParent is true, because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.popwin_shelf_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwinShelfImgBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // cltCon is the root cast, not looked up, so it is the same object as getRoot(). A
            // root that is not a ConstraintLayout throws ClassCastException before any lookup.
            ConstraintLayout cltCon = (ConstraintLayout) rootView;

            id = R.id.ivw_img;
            ImageView ivwImg = rootView.findViewById(id);
            if (ivwImg == null) {
                break missingId;
            }

            id = R.id.tvw_shelf_name;
            TextView tvwShelfName = rootView.findViewById(id);
            if (tvwShelfName == null) {
                break missingId;
            }

            return new PopwinShelfImgBinding((ConstraintLayout) rootView, cltCon, ivwImg,
                    tvwShelfName);
        }
        // id holds whichever of ivw_img or tvw_shelf_name was tried last and failed.
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
