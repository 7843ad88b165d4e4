/*
 * Binds the view_store_loss_report_reason_select_popup layout, holding a search EditText with
 * clear and search icons, a Layer, a RecyclerView, a BoldTextView title, a confirm text and three
 * plain View elements. Both inflate overloads end in bind, which resolves all ten children by id
 * and builds the instance in one step. If any child is missing from the layout, bind throws and
 * names the first missing id, so every public field of a returned binding is non-null.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.BoldTextView;

public final class ViewStoreLossReportReasonSelectPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * ImageFilterView is the ConstraintLayout utils subclass of ImageView, so ImageView methods also
   * work on this field.
   */
  @NonNull
  public final ImageFilterView ivClear;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Layer is a ConstraintLayout helper view; findViewById returns it like any other child because
   * it sits in the view tree with its own id.
   */
  @NonNull
  public final Layer layerSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewBottomPadding;

  @NonNull
  public final View viewSearchBg;

  @NonNull
  public final View viewSearchSplit;

  private ViewStoreLossReportReasonSelectPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageFilterView ivClear, @NonNull ImageView ivSearch,
      @NonNull Layer layerSearch, @NonNull RecyclerView rv, @NonNull TextView tvConfirm,
      @NonNull BoldTextView tvTitle, @NonNull View viewBottomPadding, @NonNull View viewSearchBg,
      @NonNull View viewSearchSplit) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.layerSearch = layerSearch;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewBottomPadding = viewBottomPadding;
    this.viewSearchBg = viewSearchBg;
    this.viewSearchSplit = viewSearchSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreLossReportReasonSelectPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching; the root
    // then has no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreLossReportReasonSelectPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the popup's own root, which bind needs;
    // with true it would return the parent instead.
    View root = inflater.inflate(R.layout.view_store_loss_report_reason_select_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreLossReportReasonSelectPopupBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and all its descendants, so a match anywhere in the tree
    // counts, not only direct children.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageFilterView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layer_search;
      Layer layerSearch = rootView.findViewById(id);
      if (layerSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_padding;
      View viewBottomPadding = rootView.findViewById(id);
      if (viewBottomPadding == null) {
        break missingId;
      }

      id = R.id.view_search_bg;
      View viewSearchBg = rootView.findViewById(id);
      if (viewSearchBg == null) {
        break missingId;
      }

      id = R.id.view_search_split;
      View viewSearchSplit = rootView.findViewById(id);
      if (viewSearchSplit == null) {
        break missingId;
      }

      // Fields are assigned in constructor order, so the argument order here must match the
      // parameter list; swapping two of the plain View arguments, such as viewSearchBg and
      // viewSearchSplit, would still compile but bind the wrong children.
      return new ViewStoreLossReportReasonSelectPopupBinding((ConstraintLayout) rootView, etSearch,
          ivClear, ivSearch, layerSearch, rv, tvConfirm, tvTitle, viewBottomPadding, viewSearchBg,
          viewSearchSplit);
    }
    // Reached only by a break from the block above, since the success path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
