/*
 * Gives typed access to the views of the activity_store_select layout: an EditText, two
 * ImageViews, an AutoWrapLayout, three RecyclerViews, two TextViews and a BoldTextView. inflate
 * builds the view tree and hands its root to bind. bind finds each id beneath the root in
 * declaration order and either constructs the holder or throws a NullPointerException naming the
 * first id not found. The root must be a LinearLayout, because bind casts it before constructing.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.AutoWrapLayout;
import com.valvatro.intelligentplatform.view.BoldTextView;

public final class ActivityStoreSelectBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  /**
   * The view at layout_selected must be an AutoWrapLayout or a subclass, otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AutoWrapLayout layoutSelected;

  @NonNull
  public final RecyclerView list1;

  @NonNull
  public final RecyclerView list2;

  @NonNull
  public final RecyclerView list3;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final BoldTextView tvSelectName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three RecyclerView parameters are interchangeable by type, so swapping list1 and list2 in
   * the call from bind would compile and store the wrong lists.
   */
  private ActivityStoreSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivBack, @NonNull ImageView ivClean,
      @NonNull AutoWrapLayout layoutSelected, @NonNull RecyclerView list1,
      @NonNull RecyclerView list2, @NonNull RecyclerView list3, @NonNull TextView tvOk,
      @NonNull BoldTextView tvSelectName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.layoutSelected = layoutSelected;
    this.list1 = list1;
    this.list2 = list2;
    this.list3 = list3;
    this.tvOk = tvOk;
    this.tvSelectName = tvSelectName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not build layout params for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_select, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null. The view is
      // attached before bind, so it remains attached if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSelectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // A break leaves id set to the lookup that failed. For example, if list_3 is absent, et_input
    // through list_2 resolve, the break fires, and the message names list_3 instead of a binding
    // being returned with a null field.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.layout_selected;
      AutoWrapLayout layoutSelected = rootView.findViewById(id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = R.id.list_1;
      RecyclerView list1 = rootView.findViewById(id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.list_2;
      RecyclerView list2 = rootView.findViewById(id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.list_3;
      RecyclerView list3 = rootView.findViewById(id);
      if (list3 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_select_name;
      BoldTextView tvSelectName = rootView.findViewById(id);
      if (tvSelectName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityStoreSelectBinding((LinearLayout) rootView, etInput, ivBack, ivClean,
          layoutSelected, list1, list2, list3, tvOk, tvSelectName, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
