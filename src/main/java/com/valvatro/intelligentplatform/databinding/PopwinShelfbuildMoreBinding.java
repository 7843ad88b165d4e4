/*
 * Binds the popwin_shelfbuild_more layout, made of three plain views named line1 to line3 and four
 * text views, into an object with one final, non-null field per view. inflate creates the layout
 * from resources and passes its root to bind, and bind can also be called on an existing tree.
 * bind checks the seven ids under the root in a fixed order and throws for the first one that is
 * absent. No field here is the root itself; the root is reached only through getRoot.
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
 * Instances are immutable and come only from bind, through the private constructor.
 */
public final class PopwinShelfbuildMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final TextView tvwCancel;

    @NonNull
    public final TextView tvwDownload;

    @NonNull
    public final TextView tvwDownloadCategoryData;

    @NonNull
    public final TextView tvwShelfDes;

    /**
     * Stores references that bind has already checked. The argument order must match the call in
     * bind, since several parameters share a type and swapped arguments would still compile.
     */
    private PopwinShelfbuildMoreBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
            @NonNull View line2, @NonNull View line3, @NonNull TextView tvwCancel,
            @NonNull TextView tvwDownload, @NonNull TextView tvwDownloadCategoryData,
            @NonNull TextView tvwShelfDes) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.tvwCancel = tvwCancel;
        this.tvwDownload = tvwDownload;
        this.tvwDownloadCategoryData = tvwDownloadCategoryData;
        this.tvwShelfDes = tvwShelfDes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwinShelfbuildMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no parent layout params and stays detached until the caller
        // adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwinShelfbuildMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the layout root instead of parent.
        // The attach, if requested, happens just below, and then parent must not be null.
        View root = inflater.inflate(R.layout.popwin_shelfbuild_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwinShelfbuildMoreBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // Each id is set before its lookup, so a break leaves id naming the view that failed.
            // For example, a layout lacking line2 reports line2 even though line1 was found.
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

            id = R.id.line3;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.tvw_cancel;
            TextView tvwCancel = rootView.findViewById(id);
            if (tvwCancel == null) {
                break missingId;
            }

            id = R.id.tvw_download;
            TextView tvwDownload = rootView.findViewById(id);
            if (tvwDownload == null) {
                break missingId;
            }

            id = R.id.tvw_download_category_data;
            TextView tvwDownloadCategoryData = rootView.findViewById(id);
            if (tvwDownloadCategoryData == null) {
                break missingId;
            }

            id = R.id.tvw_shelf_des;
            TextView tvwShelfDes = rootView.findViewById(id);
            if (tvwShelfDes == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all seven lookups. A root of
            // another type passes every lookup and then throws ClassCastException.
            return new PopwinShelfbuildMoreBinding((ConstraintLayout) rootView, line1, line2, line3,
                    tvwCancel, tvwDownload, tvwDownloadCategoryData, tvwShelfDes);
        }
        // getResourceName maps the failing numeric id to its resource name, so the message shows a
        // readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
