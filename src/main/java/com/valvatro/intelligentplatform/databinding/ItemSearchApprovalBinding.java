/*
 * Holds the views of the item_search_approval row: a LinearLayout root, a delete ImageView and a
 * TextView. Both inflate overloads build the layout and hand it to bind, which looks each child up
 * by id. The first lookup that finds nothing ends the search and throws with that id's resource
 * name; otherwise the root and both children are wrapped in a binding whose fields never change.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

/**
 * Binds item_search_approval: a search-history row with its text and a delete icon.
 */
public final class ItemSearchApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivwDelete;

  @NonNull
  public final TextView tvwCon;

  private ItemSearchApprovalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivwDelete,
      @NonNull TextView tvwCon) {
    this.rootView = rootView;
    this.ivwDelete = ivwDelete;
    this.tvwCon = tvwCon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so addView below is the only attach; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchApprovalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view,
    // so the code after the block can name that id.
    missingId: {
      id = R.id.ivw_delete;
      ImageView ivwDelete = rootView.findViewById(id);
      if (ivwDelete == null) {
        break missingId;
      }

      id = R.id.tvw_con;
      TextView tvwCon = rootView.findViewById(id);
      if (tvwCon == null) {
        break missingId;
      }

      return new ItemSearchApprovalBinding((LinearLayout) rootView, ivwDelete, tvwCon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
