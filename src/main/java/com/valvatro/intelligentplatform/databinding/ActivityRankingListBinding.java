/*
 * Binds the activity_ranking_list layout to a FrameLayout root, eleven directly typed views, and
 * two included blocks. The includes are view_action, held as IncludeCommonTitleBinding, and
 * view_ranking_myself, held as ItemHomeRankingChildBinding. inflate builds the tree and calls
 * bind. bind makes thirteen lookups in a fixed order, wraps each include in its own binding as
 * soon as it is found, and throws at the first absent id. If all lookups succeed, it returns an
 * instance whose final fields hold every view and nested binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.mainpage.view.list.HomeRankingList;

public final class ActivityRankingListBinding implements ViewBinding {
  /**
   * The FrameLayout root, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final HomeRankingList listView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMouth;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  /**
   * Nested binding for the included title block, so its children are reached as viewAction's
   * fields rather than by id.
   */
  @NonNull
  public final IncludeCommonTitleBinding viewAction;

  /**
   * Nested binding of a ranking row type, built from the view found by view_ranking_myself.
   */
  @NonNull
  public final ItemHomeRankingChildBinding viewRankingMyself;

  /**
   * Private, so instances come only from bind, which has already checked every direct view and
   * include for null.
   */
  private ActivityRankingListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBack,
      @NonNull HomeRankingList listView, @NonNull LinearLayout llHeader,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvEmpty,
      @NonNull TextView tvMore, @NonNull TextView tvMouth, @NonNull TextView tvPosition,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWeek,
      @NonNull IncludeCommonTitleBinding viewAction,
      @NonNull ItemHomeRankingChildBinding viewRankingMyself) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.listView = listView;
    this.llHeader = llHeader;
    this.nestedScrollView = nestedScrollView;
    this.tvEmpty = tvEmpty;
    this.tvMore = tvMore;
    this.tvMouth = tvMouth;
    this.tvPosition = tvPosition;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
    this.viewAction = viewAction;
    this.viewRankingMyself = viewRankingMyself;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return; id then identifies the lookup that failed.
    missingId: {
      // fl_back is checked first, so it is the id reported whenever it is missing, even if later
      // ones are missing too.
      id = R.id.fl_back;
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.list_view;
      HomeRankingList listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_mouth;
      TextView tvMouth = rootView.findViewById(id);
      if (tvMouth == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_action;
      View viewAction = rootView.findViewById(id);
      if (viewAction == null) {
        break missingId;
      }
      // The title binding is built here, before view_ranking_myself is looked up; if that later
      // lookup fails, this binding is simply dropped and the exception is thrown.
      IncludeCommonTitleBinding binding_viewAction = IncludeCommonTitleBinding.bind(viewAction);

      // id is updated before this lookup, so a failure here reports view_ranking_myself and not
      // view_action.
      id = R.id.view_ranking_myself;
      View viewRankingMyself = rootView.findViewById(id);
      if (viewRankingMyself == null) {
        break missingId;
      }
      ItemHomeRankingChildBinding binding_viewRankingMyself = ItemHomeRankingChildBinding.bind(viewRankingMyself);

      // Reached after all thirteen lookups found a view; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ActivityRankingListBinding((FrameLayout) rootView, flBack, listView, llHeader,
          nestedScrollView, tvEmpty, tvMore, tvMouth, tvPosition, tvTime, tvTitle, tvWeek,
          binding_viewAction, binding_viewRankingMyself);
    }
    // The id is turned into its package:type/entry resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
