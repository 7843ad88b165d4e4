/*
 * Binds the self-billing list layout to typed fields: a nested common-title binding, a TabLayout,
 * a divider view and a ScrollSwitchViewPager. inflate builds the tree from
 * R.layout.activity_self_billing_list and hands it to bind. bind resolves the include first,
 * wrapping it with IncludeCommonTitleBinding.bind, then checks the three remaining ids in order.
 * The result is a complete instance, or an exception naming the first missing id.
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

public final class ActivitySelfBillingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the included title layout's root, not a plain View.
   */
  @NonNull
  public final IncludeCommonTitleBinding includeTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewLine;

  /**
   * The view at id vp must be a ScrollSwitchViewPager, or a subclass of it, for the typed lookup
   * in bind to succeed.
   */
  @NonNull
  public final ScrollSwitchViewPager vp;

  private ActivitySelfBillingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCommonTitleBinding includeTitle, @NonNull TabLayout tabLayout,
      @NonNull View viewLine, @NonNull ScrollSwitchViewPager vp) {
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
  public static ActivitySelfBillingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root receives no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfBillingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false; when requested, the addView below attaches the root.
    View root = inflater.inflate(R.layout.activity_self_billing_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfBillingListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_title;
      // Looks up the include id, which yields the root of the included title layout.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // A failure inside the nested bind propagates out immediately, before tab_layout is checked.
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
      // A view of another type at this id throws ClassCastException on assignment rather than the
      // missing-view error.
      ScrollSwitchViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new ActivitySelfBillingListBinding((ConstraintLayout) rootView, binding_includeTitle,
          tabLayout, viewLine, vp);
    }
    // Produces a package-qualified name; a missing vp gives a message ending in ":id/vp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
