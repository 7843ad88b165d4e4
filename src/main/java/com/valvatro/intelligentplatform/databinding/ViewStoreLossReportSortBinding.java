/*
 * Binds the view_store_loss_report_sort layout, which pairs two type labels with two Layers and
 * two RecyclerViews and adds cancel, confirm, set-default and BoldTextView title texts. inflate
 * creates the view tree, and bind resolves the ten children and returns a binding whose public
 * fields stay fixed for its lifetime. bind checks every id before constructing, so a binding
 * either has all children present or is never created.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.BoldTextView;

public final class ViewStoreLossReportSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Layer layerType1;

  @NonNull
  public final Layer layerType2;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSetDefault;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  private ViewStoreLossReportSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull Layer layerType1, @NonNull Layer layerType2, @NonNull RecyclerView rv1,
      @NonNull RecyclerView rv2, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvSetDefault, @NonNull BoldTextView tvTitle, @NonNull TextView tvType1,
      @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.layerType1 = layerType1;
    this.layerType2 = layerType2;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSetDefault = tvSetDefault;
    this.tvTitle = tvTitle;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since construction; repeated calls give the same object.
    return rootView;
  }

  @NonNull
  public static ViewStoreLossReportSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreLossReportSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_store_loss_report_sort, parent, false);
    if (attachToParent) {
      // addView with no index places the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreLossReportSortBinding bind(@NonNull View rootView) {
    int id;
    // The ten checks run in a fixed order: if tv_cancel and tv_type_2 are both missing, the chain
    // breaks at tv_cancel first, so only tv_cancel is reported.
    missingId: {
      id = R.id.layer_type_1;
      Layer layerType1 = rootView.findViewById(id);
      if (layerType1 == null) {
        break missingId;
      }

      id = R.id.layer_type_2;
      Layer layerType2 = rootView.findViewById(id);
      if (layerType2 == null) {
        break missingId;
      }

      id = R.id.rv_1;
      RecyclerView rv1 = rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_set_default;
      TextView tvSetDefault = rootView.findViewById(id);
      if (tvSetDefault == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title must resolve to a BoldTextView; the generic result of findViewById is cast to the
      // declared type on assignment, so a different class under this id fails with
      // ClassCastException.
      BoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      TextView tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      return new ViewStoreLossReportSortBinding((ConstraintLayout) rootView, layerType1, layerType2,
          rv1, rv2, tvCancel, tvConfirm, tvSetDefault, tvTitle, tvType1, tvType2);
    }
    // Converts the failing id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
