/*
 * Holds the views of the item_select_dc_bigcategory row, a LinearLayout root with one TextView for
 * a name. inflate builds the layout and delegates to bind, which looks up tvw_shelf_name and
 * either wraps it with the root or throws naming the missing id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemSelectDcBigcategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwShelfName;

  private ItemSelectDcBigcategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvwShelfName) {
    this.rootView = rootView;
    this.tvwShelfName = tvwShelfName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDcBigcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDcBigcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; when attachToParent is true the parent, which must then be
    // non-null, receives it through addView.
    View root = inflater.inflate(R.layout.item_select_dc_bigcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDcBigcategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvw_shelf_name;
      TextView tvwShelfName = rootView.findViewById(id);
      if (tvwShelfName == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast expects the root to be a LinearLayout.
      return new ItemSelectDcBigcategoryBinding((LinearLayout) rootView, tvwShelfName);
    }
    // getResourceName turns the missing id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
