/*
 * Wraps the inflated shelf-build layout so a caller gets typed references to its root container,
 * the shelf build view and the zoom control view. Both inflate methods load the layout without
 * attaching it, add it to the parent only when asked, and then pass the root to bind. bind looks
 * up each required child by id and throws if one is absent, so a returned object always holds
 * non-null references.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfBuildView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ZoomBottomControlView;

public final class FragmentShelfBuildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ShelfBuildView shelfBuildView;

    @NonNull
    public final ZoomBottomControlView zoomBottomControlView;

    private FragmentShelfBuildBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull ShelfBuildView shelfBuildView, @NonNull ZoomBottomControlView zoomBottomControlView) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.shelfBuildView = shelfBuildView;
        this.zoomBottomControlView = zoomBottomControlView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShelfBuildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShelfBuildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so the parent only supplies
        // layout params and the adding happens separately below. A null parent with attachToParent
        // true throws when addView is called.
        View root = inflater.inflate(R.layout.fragment_shelf_build, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShelfBuildBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so after a break the handler below can name
        // the view that was not found.
        missingId: {
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.shelfBuildView;
            ShelfBuildView shelfBuildView = rootView.findViewById(id);
            if (shelfBuildView == null) {
                break missingId;
            }

            id = R.id.zoomBottomControlView;
            ZoomBottomControlView zoomBottomControlView = rootView.findViewById(id);
            if (zoomBottomControlView == null) {
                break missingId;
            }

            return new FragmentShelfBuildBinding((ConstraintLayout) rootView, clContainer, shelfBuildView,
                    zoomBottomControlView);
        }
        // This is reached only through a break; getResourceName turns the last id tried into its
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
