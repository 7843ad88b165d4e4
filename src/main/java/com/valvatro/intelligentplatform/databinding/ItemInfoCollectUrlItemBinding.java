/*
 * Binds the item_info_collect_url_item layout: a ConstraintLayout root with ten children, namely
 * an input field, a title, a detail text, two CheckBoxImageView icons with their labels, and three
 * Layer helpers. Both inflate overloads inflate the layout and hand the root to bind. bind looks
 * up all ten children by id in a fixed order and builds the object only if every lookup succeeds;
 * otherwise it throws, naming the first id that was not found.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;
import com.valvatro.intelligentplatform.view.CheckBoxImageView;

public final class ItemInfoCollectUrlItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * ivCompleted and ivRefuse have the same type and differ only by id, so only the id decides
   * which of the two views each field refers to.
   */
  @NonNull
  public final CheckBoxImageView ivCompleted;

  @NonNull
  public final CheckBoxImageView ivRefuse;

  /**
   * Each Layer is a ConstraintLayout helper that applies to a group of views; which views are in
   * the group is defined in the layout, not here.
   */
  @NonNull
  public final Layer layerBottom;

  @NonNull
  public final Layer layerCompleted;

  @NonNull
  public final Layer layerRefuse;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommonTextView tvUrlDetail;

  private ItemInfoCollectUrlItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull CheckBoxImageView ivCompleted,
      @NonNull CheckBoxImageView ivRefuse, @NonNull Layer layerBottom,
      @NonNull Layer layerCompleted, @NonNull Layer layerRefuse, @NonNull TextView tvCompleted,
      @NonNull TextView tvRefuse, @NonNull TextView tvTitle, @NonNull CommonTextView tvUrlDetail) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivCompleted = ivCompleted;
    this.ivRefuse = ivRefuse;
    this.layerBottom = layerBottom;
    this.layerCompleted = layerCompleted;
    this.layerRefuse = layerRefuse;
    this.tvCompleted = tvCompleted;
    this.tvRefuse = tvRefuse;
    this.tvTitle = tvTitle;
    this.tvUrlDetail = tvUrlDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoCollectUrlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoCollectUrlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_collect_url_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoCollectUrlItemBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with the id of the first one missing.
    int id;
    // The lookup order runs from et_input to tv_url_detail; the first missing id in this order is
    // the one that ends up in the exception.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_completed;
      CheckBoxImageView ivCompleted = rootView.findViewById(id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.iv_refuse;
      CheckBoxImageView ivRefuse = rootView.findViewById(id);
      if (ivRefuse == null) {
        break missingId;
      }

      // The three Layer lookups are as strict as the rest, so removing a layer from the layout
      // breaks bind even if nothing uses that field.
      id = R.id.layer_bottom;
      Layer layerBottom = rootView.findViewById(id);
      if (layerBottom == null) {
        break missingId;
      }

      id = R.id.layer_completed;
      Layer layerCompleted = rootView.findViewById(id);
      if (layerCompleted == null) {
        break missingId;
      }

      id = R.id.layer_refuse;
      Layer layerRefuse = rootView.findViewById(id);
      if (layerRefuse == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = rootView.findViewById(id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url_detail;
      CommonTextView tvUrlDetail = rootView.findViewById(id);
      if (tvUrlDetail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the arguments follow the
      // constructor's parameter order.
      return new ItemInfoCollectUrlItemBinding((ConstraintLayout) rootView, etInput, ivCompleted,
          ivRefuse, layerBottom, layerCompleted, layerRefuse, tvCompleted, tvRefuse, tvTitle,
          tvUrlDetail);
    }
    // id still holds the failed lookup's id, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
