/*
 * Wraps a layout whose root is itself the title text view, so getRoot and tvTitle return the same
 * TextView.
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
public final class ItemInfoCollectSelectMatrixItemBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  @NonNull public final TextView tvTitle;

  private ItemInfoCollectSelectMatrixItemBinding(@NonNull TextView rootView,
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
  public static ItemInfoCollectSelectMatrixItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoCollectSelectMatrixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself; parent only supplies layout
    // parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_collect_select_matrix_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoCollectSelectMatrixItemBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this check gives a
    // NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id happens here; a root that is not a TextView fails the cast with
    // ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new ItemInfoCollectSelectMatrixItemBinding((TextView) rootView, tvTitle);
  }
}
