/*
 * Binds the popwin_qr_store_select layout, whose root must be a ConstraintLayout that holds one
 * QRStoreSelectRecycleView. inflate creates the tree and passes it to bind, which finds that list
 * and either returns a binding or throws with the missing id's name.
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
import com.valvatro.intelligentplatform.qrcode.view.QRStoreSelectRecycleView;

public final class PopwinQrStoreSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QRStoreSelectRecycleView rvwQrStore;

  private PopwinQrStoreSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull QRStoreSelectRecycleView rvwQrStore) {
    this.rootView = rootView;
    this.rvwQrStore = rvwQrStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinQrStoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinQrStoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwin_qr_store_select, parent, false);
    // Needs a non-null parent when attachToParent is true; the inflate call above never attaches,
    // so this is the only place the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinQrStoreSelectBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block has one outcome each way: the list is found and returned, or
    // id is rvw_qr_store when the error message is built.
    missingId: {
      id = R.id.rvw_qr_store;
      QRStoreSelectRecycleView rvwQrStore = rootView.findViewById(id);
      if (rvwQrStore == null) {
        break missingId;
      }

      return new PopwinQrStoreSelectBinding((ConstraintLayout) rootView, rvwQrStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
