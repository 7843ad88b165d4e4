/*
 * Wraps the popup that holds a ViewPager and an IndicatorView on a ConstraintLayout root. bind
 * casts the root and stores it both as the private root and as clParent, then finds the two
 * remaining children by ID. Both inflate overloads end in bind, and the private constructor is
 * reached only from there.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.IndicatorView;

/**
 * 更多
 *
 */
public final class PopwinMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the one cast root into both parameters. Layout
     * changes made through clParent therefore apply to the view returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout clParent;

    /**
     * Custom IndicatorView shown with vp; bind does not link the two, so any syncing happens
     * outside this binding.
     */
    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final ViewPager vp;

    private PopwinMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent, @NonNull IndicatorView indicatorView,
            @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.indicatorView = indicatorView;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No-parent, no-attach form; the caller places the root itself.
     */
    @NonNull
    public static PopwinMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false; when attachToParent is true, the root is added to parent by
     * hand, so parent must be non-null.
     */
    @NonNull
    public static PopwinMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popwin_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast before any lookup, so a root that is not a ConstraintLayout throws
     * ClassCastException before IDs are checked. The method then searches indicator_view and vp in
     * that order. If indicator_view is missing, vp is never searched and the exception names
     * indicator_view.
     */
    @NonNull
    public static PopwinMoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        ConstraintLayout clParent = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = R.id.indicator_view;
            IndicatorView indicatorView = rootView.findViewById(id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager vp = rootView.findViewById(id);
            if (vp == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter, so both parameters receive the
            // same view.
            return new PopwinMoreBinding((ConstraintLayout) rootView, clParent, indicatorView, vp);
        }
        // Resolves the ID left in id to its resource name for the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
