/*
 * Binds the views of the merge_goods_list_category_view layout after they are inflated into a
 * caller-supplied parent. Because the layout's children go straight into that parent, the
 * binding's root is the parent itself, typed only as View. Only the two-argument inflate exists,
 * and it requires a parent. bind searches the given root for nine children by ID and returns a
 * binding only when every one is present. If any is absent, bind throws with the missing view's
 * resource name.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;

public final class MergeGoodsListCategoryViewBinding implements ViewBinding {
  /**
   * This is the parent the views were merged into, not a view the layout creates, so its concrete
   * type is unknown here.
   */
  @NonNull
  private final View rootView;

  /**
   * Looked up as a TextView. Any subclass in the layout satisfies the cast, but only TextView
   * methods are reachable through this field.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageFilterView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvCategoryBig;

  @NonNull
  public final TextView tvCategoryMiddle;

  @NonNull
  public final TextView tvCategorySmall;

  @NonNull
  public final TextView tvCategoryThin;

  @NonNull
  public final CommonTextView tvReset;

  @NonNull
  public final CommonTextView tvSearchBtn;

  private MergeGoodsListCategoryViewBinding(@NonNull View rootView, @NonNull TextView etSearch,
      @NonNull ImageFilterView ivClear, @NonNull ImageView ivSearch,
      @NonNull TextView tvCategoryBig, @NonNull TextView tvCategoryMiddle,
      @NonNull TextView tvCategorySmall, @NonNull TextView tvCategoryThin,
      @NonNull CommonTextView tvReset, @NonNull CommonTextView tvSearchBtn) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.tvCategoryBig = tvCategoryBig;
    this.tvCategoryMiddle = tvCategoryMiddle;
    this.tvCategorySmall = tvCategorySmall;
    this.tvCategoryThin = tvCategoryThin;
    this.tvReset = tvReset;
    this.tvSearchBtn = tvSearchBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeGoodsListCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null parent into a
    // NullPointerException with the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which LayoutInflater requires for a merge root.
    // Inflating a merge layout with no root or with attachToRoot false throws InflateException.
    // The returned view is the parent, so it is not kept.
    inflater.inflate(R.layout.merge_goods_list_category_view, parent);
    // Binding against parent is what lets the lookups see the merged children. The binding's
    // getRoot() therefore returns parent.
    return bind(parent);
  }

  @NonNull
  public static MergeGoodsListCategoryViewBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView's whole subtree and returns the first match. If other
    // children of the parent reuse any of these IDs, those views could be bound instead.
    missingId: {
      id = R.id.et_search;
      TextView etSearch = (TextView) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageFilterView ivClear = (ImageFilterView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_category_big;
      TextView tvCategoryBig = (TextView) rootView.findViewById(id);
      if (tvCategoryBig == null) {
        break missingId;
      }

      id = R.id.tv_category_middle;
      TextView tvCategoryMiddle = (TextView) rootView.findViewById(id);
      if (tvCategoryMiddle == null) {
        break missingId;
      }

      id = R.id.tv_category_small;
      TextView tvCategorySmall = (TextView) rootView.findViewById(id);
      if (tvCategorySmall == null) {
        break missingId;
      }

      id = R.id.tv_category_thin;
      TextView tvCategoryThin = (TextView) rootView.findViewById(id);
      if (tvCategoryThin == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      CommonTextView tvReset = (CommonTextView) rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_search_btn;
      CommonTextView tvSearchBtn = (CommonTextView) rootView.findViewById(id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      // rootView is passed without a cast because the field is a plain View, so no root type is
      // required here.
      return new MergeGoodsListCategoryViewBinding(rootView, etSearch, ivClear, ivSearch,
          tvCategoryBig, tvCategoryMiddle, tvCategorySmall, tvCategoryThin, tvReset, tvSearchBtn);
    }
    // id is the last ID tried, so a missing tv_reset reports "…:id/tv_reset" even though the seven
    // views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
