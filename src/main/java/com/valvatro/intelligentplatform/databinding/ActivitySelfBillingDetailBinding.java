/*
 * Binds the self-billing detail layout to typed fields: a nested title binding, a
 * SmartRefreshLayout, a RecyclerView, a Space, and two total text views. inflate builds the tree
 * from R.layout.activity_self_billing_detail and passes it to bind. bind first locates the
 * included title and delegates it to IncludeCommonTitleBinding.bind, then looks up the other five
 * ids in order. Any missing id stops the process with a NullPointerException naming that id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySelfBillingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View; it is obtained by binding the included title
   * layout's root.
   */
  @NonNull
  public final IncludeCommonTitleBinding includeTitle;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Space spBottomTop;

  @NonNull
  public final CommonTextView tvTotal;

  @NonNull
  public final TextView tvTotalInfo;

  /**
   * Only bind creates instances, passing the nested title binding together with five located
   * views.
   */
  private ActivitySelfBillingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCommonTitleBinding includeTitle, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rv, @NonNull Space spBottomTop, @NonNull CommonTextView tvTotal,
      @NonNull TextView tvTotalInfo) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.refresh = refresh;
    this.rv = rv;
    this.spBottomTop = spBottomTop;
    this.tvTotal = tvTotal;
    this.tvTotalInfo = tvTotalInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfBillingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; attachment happens in the branch below.
    View root = inflater.inflate(R.layout.activity_self_billing_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfBillingDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_title;
      // The id of the include resolves to the included layout's root, so this finds the whole
      // title block.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before the outer lookups below run.
      IncludeCommonTitleBinding binding_includeTitle = IncludeCommonTitleBinding.bind(includeTitle);

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sp_bottom_top;
      Space spBottomTop = rootView.findViewById(id);
      if (spBottomTop == null) {
        break missingId;
      }

      id = R.id.tv_total;
      // Typed as the project's CommonTextView, so the view at tv_total must be that class or a
      // subclass of it.
      CommonTextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_info;
      TextView tvTotalInfo = rootView.findViewById(id);
      if (tvTotalInfo == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the bound root has another type.
      return new ActivitySelfBillingDetailBinding((ConstraintLayout) rootView, binding_includeTitle,
          refresh, rv, spBottomTop, tvTotal, tvTotalInfo);
    }
    // id holds the failing lookup, for example tv_total_info if only that view is absent, and is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
