/*
 * Holds typed references to the views of the activity_template_type_detail layout, so an activity
 * can use them without its own lookups. Instances come from bind, either directly on a view that
 * already holds this layout or through the inflate overloads, which inflate the layout and then
 * delegate to bind. bind finds twenty views and one nested title binding by id, in a fixed order,
 * and stops at the first missing one with a NullPointerException that names it. When all are
 * found, they go to the private constructor, so each public field is set once and never
 * reassigned.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <p>该类是 {@link androidx.viewbinding.ViewBinding} 类，用于引用 activity_template_type_detail 布局文件中的视图。</p>
 */
public final class ActivityTemplateTypeDetailBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind casts the view it receives to LinearLayout,
   * so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnDeleteCancel;

  /**
   * A nested binding rather than a view; the title's own views are reached through it.
   */
  @NonNull
  public final IncludeCommonTitleBinding includeTitle;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llTotalInfo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Space spaceSearchBottom;

  @NonNull
  public final CommonTextView tvCreate;

  @NonNull
  public final TextView tvGoodsSumTotal;

  @NonNull
  public final TextView tvGoodsTotal;

  @NonNull
  public final CommonTextView tvSave;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSearchBg;

  /**
   * Private, so instances only come from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityTemplateTypeDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnDeleteCancel, @NonNull IncludeCommonTitleBinding includeTitle,
      @NonNull ImageView ivSelectAll, @NonNull RecyclerView listView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llOperation, @NonNull LinearLayout llScan,
      @NonNull LinearLayout llSelectAll, @NonNull LinearLayout llTotalInfo,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Space spaceSearchBottom,
      @NonNull CommonTextView tvCreate, @NonNull TextView tvGoodsSumTotal,
      @NonNull TextView tvGoodsTotal, @NonNull CommonTextView tvSave, @NonNull View viewLine,
      @NonNull View viewSearchBg) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDeleteCancel = btnDeleteCancel;
    this.includeTitle = includeTitle;
    this.ivSelectAll = ivSelectAll;
    this.listView = listView;
    this.llBottom = llBottom;
    this.llDelete = llDelete;
    this.llEmpty = llEmpty;
    this.llMore = llMore;
    this.llOperation = llOperation;
    this.llScan = llScan;
    this.llSelectAll = llSelectAll;
    this.llTotalInfo = llTotalInfo;
    this.refreshLayout = refreshLayout;
    this.spaceSearchBottom = spaceSearchBottom;
    this.tvCreate = tvCreate;
    this.tvGoodsSumTotal = tvGoodsSumTotal;
    this.tvGoodsTotal = tvGoodsTotal;
    this.tvSave = tvSave;
    this.viewLine = viewLine;
    this.viewSearchBg = viewSearchBg;
  }

  /**
   * Returns the same view bind received, narrowed to LinearLayout by the return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams for the root, so the root element's
   * layout attributes take effect only once a parent supplies them.
   */
  @NonNull
  public static ActivityTemplateTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; attaching calls parent.addView.
   */
  @NonNull
  public static ActivityTemplateTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build LayoutParams for the root, while false keeps it
    // from attaching, so inflate returns the layout's own root rather than parent; bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_template_type_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * findViewById checks rootView and its descendants depth-first and returns the first match, so a
   * duplicated id resolves to the first view found. id is written before each lookup, so when a
   * lookup returns null and leaves the labeled block, id still names the view that was not found.
   */
  @NonNull
  public static ActivityTemplateTypeDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and is the only way to reach the error code below
    // it.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_delete_cancel;
      Button btnDeleteCancel = rootView.findViewById(id);
      if (btnDeleteCancel == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because its binding, not the view, becomes the field.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it raises comes ahead of a missing-view
      // error for any later id.
      IncludeCommonTitleBinding binding_includeTitle = IncludeCommonTitleBinding.bind(includeTitle);

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = rootView.findViewById(id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_total_info;
      LinearLayout llTotalInfo = rootView.findViewById(id);
      if (llTotalInfo == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The result of findViewById is assigned directly to the declared type, so a view of another
      // class under this id throws ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.space_search_bottom;
      Space spaceSearchBottom = rootView.findViewById(id);
      if (spaceSearchBottom == null) {
        break missingId;
      }

      id = R.id.tv_create;
      CommonTextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_goods_sum_total;
      TextView tvGoodsSumTotal = rootView.findViewById(id);
      if (tvGoodsSumTotal == null) {
        break missingId;
      }

      id = R.id.tv_goods_total;
      TextView tvGoodsTotal = rootView.findViewById(id);
      if (tvGoodsTotal == null) {
        break missingId;
      }

      id = R.id.tv_save;
      CommonTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_search_bg;
      View viewSearchBg = rootView.findViewById(id);
      if (viewSearchBg == null) {
        break missingId;
      }

      // The cast assumes rootView is itself a LinearLayout; a root of another type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityTemplateTypeDetailBinding((LinearLayout) rootView, btnDelete,
          btnDeleteCancel, binding_includeTitle, ivSelectAll, listView, llBottom, llDelete, llEmpty,
          llMore, llOperation, llScan, llSelectAll, llTotalInfo, refreshLayout, spaceSearchBottom,
          tvCreate, tvGoodsSumTotal, tvGoodsTotal, tvSave, viewLine, viewSearchBg);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example ending in id/btn_delete when that view is missing. It throws
    // Resources.NotFoundException for an id these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; the ids after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
