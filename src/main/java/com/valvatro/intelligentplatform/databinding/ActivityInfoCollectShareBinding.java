/*
 * Binds the activity_info_collect_share layout, exposing a nested title binding, a TabLayout, a
 * plain view_line view and a ScrollSwitchViewPager. inflate creates the root with attachToRoot
 * false, adds it to the parent only on request, then calls bind. bind looks up the four ids in
 * order and returns through the private constructor only if all are present; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.ScrollSwitchViewPager;

public final class ActivityInfoCollectShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding made from the include_title view rather than the view itself.
     */
    @NonNull
    public final IncludeCommonTitleBinding includeTitle;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Kept as a plain View, so only View methods apply, yet bind still fails if view_line is
     * absent.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final ScrollSwitchViewPager vp;

    private ActivityInfoCollectShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeCommonTitleBinding includeTitle, @NonNull TabLayout tabLayout, @NonNull View viewLine,
            @NonNull ScrollSwitchViewPager vp) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.tabLayout = tabLayout;
        this.viewLine = viewLine;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInfoCollectShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInfoCollectShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is returned directly because attachToRoot is false; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_info_collect_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInfoCollectShareBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its lookup so that a break leaves the failing id behind for the
        // message.
        missingId: {
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The title view is wrapped right after its check, before tab_layout is looked up.
            IncludeCommonTitleBinding binding_includeTitle = IncludeCommonTitleBinding.bind(includeTitle);

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.vp;
            ScrollSwitchViewPager vp = rootView.findViewById(id);
            if (vp == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so a layout with any other root type throws
            // here.
            return new ActivityInfoCollectShareBinding((ConstraintLayout) rootView, binding_includeTitle, tabLayout,
                    viewLine, vp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
