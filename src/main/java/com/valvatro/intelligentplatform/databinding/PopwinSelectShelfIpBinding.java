/*
 * Binds the popwin_select_shelf_ip layout: a ConstraintLayout root holding a search field, two
 * image views, a SelectShelfIPRecycleView, a text view and a plain view. inflate creates the tree,
 * may add it to a parent, and passes it to bind. bind uses the root as cltLayout, then looks up
 * six children and throws naming the first one that is absent.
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
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.SelectShelfIPRecycleView;

public final class PopwinSelectShelfIpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind sets it to the root, so it is the object getRoot returns.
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
  public final SelectShelfIPRecycleView rvwShelfIP;

  @NonNull
  public final TextView tvw1;

  @NonNull
  public final View view6;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null.
   */
  private PopwinSelectShelfIpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltLayout, @NonNull EditText edtSearch,
      @NonNull ImageView imageView5, @NonNull ImageView ivwClose,
      @NonNull SelectShelfIPRecycleView rvwShelfIP, @NonNull TextView tvw1, @NonNull View view6) {
    this.rootView = rootView;
    this.cltLayout = cltLayout;
    this.edtSearch = edtSearch;
    this.imageView5 = imageView5;
    this.ivwClose = ivwClose;
    this.rvwShelfIP = rvwShelfIP;
    this.tvw1 = tvw1;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinSelectShelfIpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinSelectShelfIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popwin_select_shelf_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinSelectShelfIpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout raises ClassCastException before
      // the lookups start.
      ConstraintLayout cltLayout = (ConstraintLayout) rootView;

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

      // Resource ids are case-sensitive, so the layout must declare rvw_shelfIP exactly, or bind
      // throws naming it.
      id = R.id.rvw_shelfIP;
      SelectShelfIPRecycleView rvwShelfIP = rootView.findViewById(id);
      if (rvwShelfIP == null) {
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

      return new PopwinSelectShelfIpBinding((ConstraintLayout) rootView, cltLayout, edtSearch,
          imageView5, ivwClose, rvwShelfIP, tvw1, view6);
    }
    // id still holds the lookup that failed, so the message names exactly that view; it is thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
