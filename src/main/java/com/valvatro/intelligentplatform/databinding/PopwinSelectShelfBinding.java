/*
 * Binds the popwin_select_shelf layout: a ConstraintLayout root with a search field, two image
 * views, a SelectShelfRecycleView, a text view and a plain view. inflate builds the tree and may
 * attach it before calling bind. bind takes the root as cltLayout, resolves each child in order,
 * and returns a complete binding or throws with the missing view's name.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.SelectShelfRecycleView;

public final class PopwinSelectShelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind assigns it from rootView rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout cltLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivwClose;

  @NonNull
  public final SelectShelfRecycleView selectShelfRecycleView;

  @NonNull
  public final TextView tvw1;

  @NonNull
  public final View view6;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private PopwinSelectShelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltLayout, @NonNull EditText edtSearch,
      @NonNull ImageView imageView5, @NonNull ImageView ivwClose,
      @NonNull SelectShelfRecycleView selectShelfRecycleView, @NonNull TextView tvw1,
      @NonNull View view6) {
    this.rootView = rootView;
    this.cltLayout = cltLayout;
    this.edtSearch = edtSearch;
    this.imageView5 = imageView5;
    this.ivwClose = ivwClose;
    this.selectShelfRecycleView = selectShelfRecycleView;
    this.tvw1 = tvw1;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinSelectShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinSelectShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout parameters; addView below
    // attaches when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.popwin_select_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinSelectShelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any child is searched for.
      ConstraintLayout cltLayout = (ConstraintLayout) rootView;

      // Each lookup records its id first, so breaking out leaves id naming the first absent view
      // in this order.
      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ivw_close;
      ImageView ivwClose = rootView.findViewById(id);
      if (ivwClose == null) {
        break missingId;
      }

      id = R.id.selectShelfRecycleView;
      SelectShelfRecycleView selectShelfRecycleView = rootView.findViewById(id);
      if (selectShelfRecycleView == null) {
        break missingId;
      }

      id = R.id.tvw_1;
      TextView tvw1 = rootView.findViewById(id);
      if (tvw1 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // All six searched views exist here; rootView fills both the private root and cltLayout.
      return new PopwinSelectShelfBinding((ConstraintLayout) rootView, cltLayout, edtSearch,
          imageView5, ivwClose, selectShelfRecycleView, tvw1, view6);
    }
    // Reports the failing id by resource name inside a NullPointerException, the type used for
    // every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
