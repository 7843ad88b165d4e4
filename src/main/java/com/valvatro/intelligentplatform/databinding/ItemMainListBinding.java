/*
 * Binds item_main_list: a ConstraintLayout root containing an image, a notice container with its
 * own image and number text, and an item name text. The inflate overloads produce the view and
 * delegate to bind, which resolves the five children in order and throws on the first missing one.
 * A returned binding therefore has all five references set, and they stay fixed for its lifetime.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemMainListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivwImg;

  @NonNull
  public final ConstraintLayout noticeCl;

  @NonNull
  public final ImageView noticeNumberIv;

  @NonNull
  public final TextView noticeNumberTv;

  @NonNull
  public final TextView tvwItemName;

  /**
   * Private so instances come only from bind, which has checked all five views for null.
   */
  private ItemMainListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivwImg,
      @NonNull ConstraintLayout noticeCl, @NonNull ImageView noticeNumberIv,
      @NonNull TextView noticeNumberTv, @NonNull TextView tvwItemName) {
    this.rootView = rootView;
    this.ivwImg = ivwImg;
    this.noticeCl = noticeCl;
    this.noticeNumberIv = noticeNumberIv;
    this.noticeNumberTv = noticeNumberTv;
    this.tvwItemName = tvwItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this item's root; parent, if given, only
    // supplies layout params, and addView runs only when attachToParent is true with a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order is ivw_img, notice_cl, notice_number_iv, notice_number_tv, tvw_item_name; findViewById
    // searches the whole subtree, so views nested inside notice_cl are found from the root too.
    missingId: {
      id = R.id.ivw_img;
      ImageView ivwImg = rootView.findViewById(id);
      if (ivwImg == null) {
        break missingId;
      }

      id = R.id.notice_cl;
      ConstraintLayout noticeCl = rootView.findViewById(id);
      if (noticeCl == null) {
        break missingId;
      }

      id = R.id.notice_number_iv;
      ImageView noticeNumberIv = rootView.findViewById(id);
      if (noticeNumberIv == null) {
        break missingId;
      }

      id = R.id.notice_number_tv;
      TextView noticeNumberTv = rootView.findViewById(id);
      if (noticeNumberTv == null) {
        break missingId;
      }

      id = R.id.tvw_item_name;
      TextView tvwItemName = rootView.findViewById(id);
      if (tvwItemName == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException after
      // all lookups succeed.
      return new ItemMainListBinding((ConstraintLayout) rootView, ivwImg, noticeCl, noticeNumberIv,
          noticeNumberTv, tvwItemName);
    }
    // e.g. if ivw_img and notice_cl are found but notice_number_iv is not, id is
    // R.id.notice_number_iv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
