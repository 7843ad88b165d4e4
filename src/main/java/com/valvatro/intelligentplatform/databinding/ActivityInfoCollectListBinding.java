/*
 * Binds the activity_info_collect_list layout: a TabLayout, a nested title binding and a
 * ScrollSwitchViewPager under a ConstraintLayout root. bind looks these up in order, wrapping the
 * title view through IncludeCommonTitleBinding.bind, and the private constructor only stores the
 * results. The inflate overloads inflate the layout and delegate to bind, so every path to an
 * instance passes the same checks.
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

public final class ActivityInfoCollectListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * A nested binding built from the view with id title, not a View.
     */
    @NonNull
    public final IncludeCommonTitleBinding title;

    @NonNull
    public final ScrollSwitchViewPager vp;

    private ActivityInfoCollectListBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull IncludeCommonTitleBinding title, @NonNull ScrollSwitchViewPager vp) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.title = title;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInfoCollectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInfoCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the root itself comes back; a null parent combined
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_info_collect_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInfoCollectListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // When a lookup returns null, id still holds the failing resource id; e.g. a missing vp
        // leaves R.id.vp for the message below.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title;
            View title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // Wrapped only once the title view is known to be non-null.
            IncludeCommonTitleBinding binding_title = IncludeCommonTitleBinding.bind(title);

            id = R.id.vp;
            ScrollSwitchViewPager vp = rootView.findViewById(id);
            if (vp == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type throws ClassCastException even
            // when all three views are found.
            return new ActivityInfoCollectListBinding((ConstraintLayout) rootView, tabLayout, binding_title, vp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
