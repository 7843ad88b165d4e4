/*
 * Binds a layout made of a single TextView, which serves both as the root and as tvTitle.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

/** The wrapper for the layout for binding */
public final class ItemInfoCollectSelectMatrixTitleBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  @NonNull public final TextView tvTitle;

  private ItemInfoCollectSelectMatrixTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoCollectSelectMatrixTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoCollectSelectMatrixTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters; the view is attached by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_collect_select_matrix_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoCollectSelectMatrixTitleBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so this fails early with the argument
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole root is the title; any view that is not a TextView throws ClassCastException at
    // this cast.
    TextView tvTitle = (TextView) rootView;

    return new ItemInfoCollectSelectMatrixTitleBinding((TextView) rootView, tvTitle);
  }
}
