/*
 * Binds the single recycler view of the QR store selection popup by id and releases it on unbind.
 * The popup is itself a View, so the one-argument constructor searches its own view tree.
 */
package com.valvatro.intelligentplatform.qrcode.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class QRStoreSelectPopwin_ViewBinding implements Unbinder {
  private QRStoreSelectPopwin target;

  public QRStoreSelectPopwin_ViewBinding(QRStoreSelectPopwin target) {
    this(target, target);
  }

  public QRStoreSelectPopwin_ViewBinding(QRStoreSelectPopwin target, View source) {
    this.target = target;

    target.rvw_qr_store = Utils.findRequiredViewAsType(source, R.id.rvw_qr_store, "field 'rvw_qr_store'", QRStoreSelectRecycleView.class);
  }

  @Override
  public void unbind() {
    QRStoreSelectPopwin target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvw_qr_store = null;
  }
}
