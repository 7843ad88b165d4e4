/*
 * Binds item_level_name: a ConstraintLayout root, exposed again as itemSingleTextCl, and one
 * TextView named tvw_name. The inflate overloads build the view and pass it to bind, which
 * resolves the TextView and throws a NullPointerException naming the id when it is absent.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemLevelNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; the root element carries this id, so bind casts instead of searching.
   */
  @NonNull
  public final ConstraintLayout itemSingleTextCl;

  @NonNull
  public final TextView tvwName;

  private ItemLevelNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSingleTextCl, @NonNull TextView tvwName) {
    this.rootView = rootView;
    this.itemSingleTextCl = itemSingleTextCl;
    this.tvwName = tvwName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned; parent only supplies layout params
    // unless attachToParent triggers addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_level_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelNameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException before tvw_name is searched.
      ConstraintLayout itemSingleTextCl = (ConstraintLayout) rootView;

      id = R.id.tvw_name;
      TextView tvwName = rootView.findViewById(id);
      if (tvwName == null) {
        break missingId;
      }

      return new ItemLevelNameBinding((ConstraintLayout) rootView, itemSingleTextCl, tvwName);
    }
    // Only tvw_name can be missing, so id is always R.id.tvw_name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
