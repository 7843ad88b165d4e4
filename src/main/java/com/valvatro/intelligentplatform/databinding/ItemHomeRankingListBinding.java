/*
 * Binds the item_home_ranking_list layout, whose tree holds seven directly bound views plus a
 * nested row with its own binding. bind looks up each id under the FrameLayout root. For
 * view_ranking_myself it hands the found view to ItemHomeRankingChildBinding.bind, so that row's
 * seven views must also exist or construction fails. The resulting binding exposes both levels:
 * its own fields, and the row's fields through viewRankingMyself.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.mainpage.view.list.HomeRankingList;

public final class ItemHomeRankingListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as HomeRankingList, so the view under list_view must be that class or a subclass, or the
   * cast in bind throws.
   */
  @NonNull
  public final HomeRankingList listView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMouth;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvWeek;

  /**
   * Holds a binding rather than a view. The row's root view is reachable as
   * viewRankingMyself.getRoot().
   */
  @NonNull
  public final ItemHomeRankingChildBinding viewRankingMyself;

  private ItemHomeRankingListBinding(@NonNull FrameLayout rootView,
      @NonNull HomeRankingList listView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMore, @NonNull TextView tvEmpty, @NonNull TextView tvMouth,
      @NonNull TextView tvPosition, @NonNull TextView tvWeek,
      @NonNull ItemHomeRankingChildBinding viewRankingMyself) {
    this.rootView = rootView;
    this.listView = listView;
    this.llContent = llContent;
    this.llMore = llMore;
    this.tvEmpty = tvEmpty;
    this.tvMouth = tvMouth;
    this.tvPosition = tvPosition;
    this.tvWeek = tvWeek;
    this.viewRankingMyself = viewRankingMyself;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it directly.
   * With false, parent only shapes the layout params and the root is returned detached.
   */
  @NonNull
  public static ItemHomeRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRankingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      HomeRankingList listView = (HomeRankingList) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_mouth;
      TextView tvMouth = (TextView) rootView.findViewById(id);
      if (tvMouth == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = (TextView) rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = (TextView) rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // Found as a plain View with no cast here. The row's bind performs the FrameLayout cast and
      // its own seven lookups.
      id = R.id.view_ranking_myself;
      View viewRankingMyself = rootView.findViewById(id);
      if (viewRankingMyself == null) {
        break missingId;
      }
      // If a view inside the row is missing, the NullPointerException comes from the row's bind
      // and names that inner id (for example tv_sum), not view_ranking_myself. The throw below is
      // not reached in that case.
      ItemHomeRankingChildBinding binding_viewRankingMyself = ItemHomeRankingChildBinding.bind(viewRankingMyself);

      // Built only after the nested binding succeeded, so every field, including those reached
      // through viewRankingMyself, is non-null.
      return new ItemHomeRankingListBinding((FrameLayout) rootView, listView, llContent, llMore,
          tvEmpty, tvMouth, tvPosition, tvWeek, binding_viewRankingMyself);
    }
    // id still holds the last id tried, so a missing view_ranking_myself itself is named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
