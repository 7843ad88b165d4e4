/*
 * Holds typed references to the store selection screen, whose root is a LinearLayout. The inflate
 * overloads inflate activity_shelf_store_select and pass the result to bind. bind looks up all
 * nine children by id and builds the instance only if each one exists. Otherwise it throws, naming
 * the first id it could not find.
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

public final class ActivityShelfStoreSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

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
  public final TextView tvTitle;

  private ActivityShelfStoreSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivBack, @NonNull ImageView ivClean,
      @NonNull AutoWrapLayout layoutSelected, @NonNull RecyclerView list1,
      @NonNull RecyclerView list2, @NonNull RecyclerView list3, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.layoutSelected = layoutSelected;
    this.list1 = list1;
    this.list2 = list2;
    this.list3 = list3;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShelfStoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelfStoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, even when attachToParent is true; the parent only supplies
    // layout params. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shelf_store_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelfStoreSelectBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. For example, if list_2 and tv_ok were both
    // absent, the block breaks at list_2 and the message names list_2.
    missingId: {
      id = R.id.et_input;
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = (ImageView) rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.layout_selected;
      AutoWrapLayout layoutSelected = (AutoWrapLayout) rootView.findViewById(id);
      if (layoutSelected == null) {
        break missingId;
      }

      // The three lists are resolved one by one, each by its own id; if any one is missing,
      // binding stops.
      id = R.id.list_1;
      RecyclerView list1 = (RecyclerView) rootView.findViewById(id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.list_2;
      RecyclerView list2 = (RecyclerView) rootView.findViewById(id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.list_3;
      RecyclerView list3 = (RecyclerView) rootView.findViewById(id);
      if (list3 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityShelfStoreSelectBinding((LinearLayout) rootView, etInput, ivBack, ivClean,
          layoutSelected, list1, list2, list3, tvOk, tvTitle);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
