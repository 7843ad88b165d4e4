/*
 * Gives typed, direct references to the views of the activity_main layout, so callers read them as
 * fields instead of searching by id. The inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up sixteen child views by id in a fixed order, throws at
 * the first one that is absent, and otherwise wraps the root and all sixteen views in a new
 * instance. An instance holds no other state: every field is final and is set once by the private
 * constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.mainpage.view.MainFunctionGroupView;
import com.valvatro.intelligentplatform.setting.view.MainListRecycleView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot; bind requires it to
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainFuncGroups;

  /**
   * funcGroupDataView, funcGroupGoodsView and funcGroupStoreView share one view type, so only
   * their ids tell them apart during lookup.
   */
  @NonNull
  public final MainFunctionGroupView funcGroupDataView;

  @NonNull
  public final MainFunctionGroupView funcGroupGoodsView;

  @NonNull
  public final MainFunctionGroupView funcGroupStoreView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RoundedImageView ivwHead;

  @NonNull
  public final ImageView ivwSetting;

  @NonNull
  public final NestedScrollView nsMainFuncGroups;

  @NonNull
  public final MainListRecycleView rcvMainList;

  @NonNull
  public final TextView tvFuncGroupsMore;

  @NonNull
  public final TextView tvMainBottomMore;

  @NonNull
  public final TextView tvwDisplayName;

  @NonNull
  public final TextView tvwLoginName;

  @NonNull
  public final View viewBgTop;

  @NonNull
  public final View viewLineHead;

  @NonNull
  public final View viewLineTop;

  /**
   * Private, so instances come only from bind, which has already rejected a null result for every
   * view; the constructor itself checks nothing.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainFuncGroups, @NonNull MainFunctionGroupView funcGroupDataView,
      @NonNull MainFunctionGroupView funcGroupGoodsView,
      @NonNull MainFunctionGroupView funcGroupStoreView, @NonNull ImageView imageView2,
      @NonNull RoundedImageView ivwHead, @NonNull ImageView ivwSetting,
      @NonNull NestedScrollView nsMainFuncGroups, @NonNull MainListRecycleView rcvMainList,
      @NonNull TextView tvFuncGroupsMore, @NonNull TextView tvMainBottomMore,
      @NonNull TextView tvwDisplayName, @NonNull TextView tvwLoginName, @NonNull View viewBgTop,
      @NonNull View viewLineHead, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.clMainFuncGroups = clMainFuncGroups;
    this.funcGroupDataView = funcGroupDataView;
    this.funcGroupGoodsView = funcGroupGoodsView;
    this.funcGroupStoreView = funcGroupStoreView;
    this.imageView2 = imageView2;
    this.ivwHead = ivwHead;
    this.ivwSetting = ivwSetting;
    this.nsMainFuncGroups = nsMainFuncGroups;
    this.rcvMainList = rcvMainList;
    this.tvFuncGroupsMore = tvFuncGroupsMore;
    this.tvMainBottomMore = tvMainBottomMore;
    this.tvwDisplayName = tvwDisplayName;
    this.tvwLoginName = tvwLoginName;
    this.viewBgTop = viewBgTop;
    this.viewLineHead = viewLineHead;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params for
    // the root from parent, while attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; parent may be null
    // only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start at the new root and search only its subtree, so views in parent outside this
    // layout are never matched, even after attaching.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception, with
    // id still holding the id that was not found.
    missingId: {
      // id is set before each lookup, so at a break it names the view being searched for; if both
      // ivw_head and tv_main_bottom_more were absent, ivw_head comes first in this order and is
      // the one reported.
      id = R.id.cl_main_func_groups;
      ConstraintLayout clMainFuncGroups = rootView.findViewById(id);
      if (clMainFuncGroups == null) {
        break missingId;
      }

      id = R.id.func_group_data_view;
      MainFunctionGroupView funcGroupDataView = rootView.findViewById(id);
      if (funcGroupDataView == null) {
        break missingId;
      }

      id = R.id.func_group_goods_view;
      MainFunctionGroupView funcGroupGoodsView = rootView.findViewById(id);
      if (funcGroupGoodsView == null) {
        break missingId;
      }

      id = R.id.func_group_store_view;
      MainFunctionGroupView funcGroupStoreView = rootView.findViewById(id);
      if (funcGroupStoreView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivw_head;
      RoundedImageView ivwHead = rootView.findViewById(id);
      if (ivwHead == null) {
        break missingId;
      }

      id = R.id.ivw_setting;
      ImageView ivwSetting = rootView.findViewById(id);
      if (ivwSetting == null) {
        break missingId;
      }

      id = R.id.ns_main_func_groups;
      NestedScrollView nsMainFuncGroups = rootView.findViewById(id);
      if (nsMainFuncGroups == null) {
        break missingId;
      }

      id = R.id.rcv_main_list;
      MainListRecycleView rcvMainList = rootView.findViewById(id);
      if (rcvMainList == null) {
        break missingId;
      }

      id = R.id.tv_func_groups_more;
      TextView tvFuncGroupsMore = rootView.findViewById(id);
      if (tvFuncGroupsMore == null) {
        break missingId;
      }

      id = R.id.tv_main_bottom_more;
      TextView tvMainBottomMore = rootView.findViewById(id);
      if (tvMainBottomMore == null) {
        break missingId;
      }

      id = R.id.tvw_display_name;
      TextView tvwDisplayName = rootView.findViewById(id);
      if (tvwDisplayName == null) {
        break missingId;
      }

      id = R.id.tvw_login_name;
      TextView tvwLoginName = rootView.findViewById(id);
      if (tvwLoginName == null) {
        break missingId;
      }

      id = R.id.view_bg_top;
      View viewBgTop = rootView.findViewById(id);
      if (viewBgTop == null) {
        break missingId;
      }

      id = R.id.view_line_head;
      View viewLineHead = rootView.findViewById(id);
      if (viewLineHead == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = rootView.findViewById(id);
      if (viewLineTop == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, clMainFuncGroups,
          funcGroupDataView, funcGroupGoodsView, funcGroupStoreView, imageView2, ivwHead, ivwSetting,
          nsMainFuncGroups, rcvMainList, tvFuncGroupsMore, tvMainBottomMore, tvwDisplayName,
          tvwLoginName, viewBgTop, viewLineHead, viewLineTop);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
