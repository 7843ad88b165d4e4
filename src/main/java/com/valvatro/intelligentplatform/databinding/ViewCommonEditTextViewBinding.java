/*
 * Binds the view_common_edit_text_view layout to a LinearLayoutCompat root with an input field and
 * two icons. inflate() inflates the layout and optionally attaches it, then bind() looks up
 * et_input, iv_clean and iv_left, failing with a NullPointerException that names the first missing
 * ID. The llSearchParent field is not looked up at all: it is the root itself, so it and getRoot()
 * return the same object.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ViewCommonEditTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivLeft;

  /**
   * The same object as rootView. Changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayoutCompat llSearchParent;

  private ViewCommonEditTextViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etInput, @NonNull ImageView ivClean, @NonNull ImageView ivLeft,
      @NonNull LinearLayoutCompat llSearchParent) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClean = ivClean;
    this.ivLeft = ivLeft;
    this.llSearchParent = llSearchParent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at this point, so the returned view is the layout root. Any attach
    // happens on the next step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_common_edit_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a LinearLayoutCompat, since it is cast twice below; any other type throws a
   * ClassCastException.
   */
  @NonNull
  public static ViewCommonEditTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      // No findViewById and no null check here: the root is reused directly, so this step cannot
      // add a missing-ID failure.
      LinearLayoutCompat llSearchParent = (LinearLayoutCompat) rootView;

      return new ViewCommonEditTextViewBinding((LinearLayoutCompat) rootView, etInput, ivClean,
          ivLeft, llSearchParent);
    }
    // Only the three looked-up IDs can reach this point. id names the first one, in lookup order,
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
