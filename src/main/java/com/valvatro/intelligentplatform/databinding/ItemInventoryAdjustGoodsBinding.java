/*
 * Wraps the inflated item_inventory_adjust_goods layout, whose root is an EasySwipeMenuLayout, and
 * holds typed references to its content panel, delete panel and bottom line view. Callers get an
 * instance from either inflate overload, which builds the view tree and passes it to bind, or they
 * call bind directly on a view that already exists. bind resolves each child once and throws on
 * the first one that is absent, so a returned binding never has a null field.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.storeloss.view.EasySwipeMenuLayout;

public final class ItemInventoryAdjustGoodsBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDelete;

  /**
   * Same object as the root, since the layout's root carries this id; esml and getRoot() return
   * one instance.
   */
  @NonNull
  public final EasySwipeMenuLayout esml;

  @NonNull
  public final View viewBottomLine;

  private ItemInventoryAdjustGoodsBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clDelete,
      @NonNull EasySwipeMenuLayout esml, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clDelete = clDelete;
    this.esml = esml;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryAdjustGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryAdjustGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this row's own root, while parent, if given,
    // still supplies layout params for it. Attaching happens below only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_inventory_adjust_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryAdjustGoodsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup overwrites id before it runs, so on a break id holds exactly the view that was
    // not found.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_delete;
      ConstraintLayout clDelete = rootView.findViewById(id);
      if (clDelete == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of any other type throws ClassCastException
      // here.
      EasySwipeMenuLayout esml = (EasySwipeMenuLayout) rootView;

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new ItemInventoryAdjustGoodsBinding((EasySwipeMenuLayout) rootView, clContent,
          clDelete, esml, viewBottomLine);
    }
    // For example, if cl_content is found but cl_delete is not, id is still R.id.cl_delete and
    // getResourceName gives its full package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
