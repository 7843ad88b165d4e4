/*
 * Holds non-null references to the views of the fragment_manage layout. Both inflate overloads
 * inflate the layout and end in bind. bind can also take a root inflated elsewhere. It looks up
 * each child by id in a fixed order and either returns a fully populated binding or throws. The
 * binding holds only these final references, so each instance belongs to one inflated view tree.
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

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.mainpage.view.MainFunctionGroupView;
import com.valvatro.intelligentplatform.setting.view.MainListRecycleView;

public final class FragmentManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainFuncGroups;

  @NonNull
  public final MainFunctionGroupView funcGroupDataView;

  @NonNull
  public final MainFunctionGroupView funcGroupGoodsView;

  @NonNull
  public final MainFunctionGroupView funcGroupPrivDomain;

  @NonNull
  public final MainFunctionGroupView funcGroupStoreView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final NestedScrollView nsMainFuncGroups;

  @NonNull
  public final MainListRecycleView rcvMainList;

  @NonNull
  public final TextView tvFuncGroupsMore;

  @NonNull
  public final TextView tvMainBottomMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through the null checks in bind; each argument is stored as
   * given.
   */
  private FragmentManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainFuncGroups, @NonNull MainFunctionGroupView funcGroupDataView,
      @NonNull MainFunctionGroupView funcGroupGoodsView,
      @NonNull MainFunctionGroupView funcGroupPrivDomain,
      @NonNull MainFunctionGroupView funcGroupStoreView, @NonNull ImageView imageView2,
      @NonNull NestedScrollView nsMainFuncGroups, @NonNull MainListRecycleView rcvMainList,
      @NonNull TextView tvFuncGroupsMore, @NonNull TextView tvMainBottomMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMainFuncGroups = clMainFuncGroups;
    this.funcGroupDataView = funcGroupDataView;
    this.funcGroupGoodsView = funcGroupGoodsView;
    this.funcGroupPrivDomain = funcGroupPrivDomain;
    this.funcGroupStoreView = funcGroupStoreView;
    this.imageView2 = imageView2;
    this.nsMainFuncGroups = nsMainFuncGroups;
    this.rcvMainList = rcvMainList;
    this.tvFuncGroupsMore = tvFuncGroupsMore;
    this.tvMainBottomMore = tvMainBottomMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received; every field is either this view or one found beneath it by
    // findViewById.
    return rootView;
  }

  @NonNull
  public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's root rather than the
    // parent, which is what bind needs; the parent only supplies layout parameters, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_manage, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in declaration order and stops at the first missing one, so if imageView2 and
   * tv_title were both absent the error would name only imageView2. The root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed, and
    // all eleven checks share the one error path after the block.
    missingId: {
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

      id = R.id.func_group_priv_domain;
      MainFunctionGroupView funcGroupPrivDomain = rootView.findViewById(id);
      if (funcGroupPrivDomain == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type fails with
      // ClassCastException, not with the missing-view error.
      return new FragmentManageBinding((ConstraintLayout) rootView, clMainFuncGroups,
          funcGroupDataView, funcGroupGoodsView, funcGroupPrivDomain, funcGroupStoreView, imageView2,
          nsMainFuncGroups, rcvMainList, tvFuncGroupsMore, tvMainBottomMore, tvTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
