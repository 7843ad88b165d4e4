/*
 * Gives typed access to the item_store_transfer layout. Its root is an EasySwipeMenuLayout
 * containing two ConstraintLayouts, found as cl_main and cl_delete, alongside title, status, date,
 * SKU and other text views. inflate builds the tree and delegates to bind. bind finds each child
 * by ID, reuses the root itself for the esml field and passes everything to the private
 * constructor. A missing child throws a NullPointerException naming its ID, and a root of another
 * type throws ClassCastException.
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
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;
import com.valvatro.intelligentplatform.storeloss.view.EasySwipeMenuLayout;
import com.valvatro.intelligentplatform.view.BoldTextView;

public final class ItemStoreTransferBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Not found by ID: bind fills it with the root cast to EasySwipeMenuLayout, so no descendant
   * view is looked up for this field.
   */
  @NonNull
  public final EasySwipeMenuLayout esml;

  @NonNull
  public final ImageView ivRedPoint;

  /**
   * tvCopy and tvWatch are typed as CommonTextView, so the views under tv_copy and tv_watch must
   * be that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonTextView tvCopy;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPosNum;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStatus;

  /**
   * The same typing rule applies here: the view under tv_title must be a BoldTextView or a
   * subclass.
   */
  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final CommonTextView tvWatch;

  @NonNull
  public final View viewLine;

  private ItemStoreTransferBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout clDelete, @NonNull ConstraintLayout clMain,
      @NonNull EasySwipeMenuLayout esml, @NonNull ImageView ivRedPoint,
      @NonNull CommonTextView tvCopy, @NonNull TextView tvCreateName, @NonNull TextView tvDate,
      @NonNull TextView tvIn, @NonNull TextView tvOut, @NonNull TextView tvPosNum,
      @NonNull TextView tvSku, @NonNull TextView tvStatus, @NonNull BoldTextView tvTitle,
      @NonNull CommonTextView tvWatch, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clDelete = clDelete;
    this.clMain = clMain;
    this.esml = esml;
    this.ivRedPoint = ivRedPoint;
    this.tvCopy = tvCopy;
    this.tvCreateName = tvCreateName;
    this.tvDate = tvDate;
    this.tvIn = tvIn;
    this.tvOut = tvOut;
    this.tvPosNum = tvPosNum;
    this.tvSku = tvSku;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params and attaching is done separately; with
   * attachToParent true and a null parent, addView throws NullPointerException before bind runs.
   */
  @NonNull
  public static ItemStoreTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreTransferBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_delete;
      ConstraintLayout clDelete = rootView.findViewById(id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups, so a root of the wrong type fails here with
      // ClassCastException even if iv_red_point and later views are missing. A missing cl_delete
      // or cl_main is still reported first because those lookups precede this line.
      EasySwipeMenuLayout esml = (EasySwipeMenuLayout) rootView;

      id = R.id.iv_red_point;
      ImageView ivRedPoint = rootView.findViewById(id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      CommonTextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = rootView.findViewById(id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = rootView.findViewById(id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_pos_num;
      TextView tvPosNum = rootView.findViewById(id);
      if (tvPosNum == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = rootView.findViewById(id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      CommonTextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the identical cast above has already
      // succeeded; the root is passed twice, once as rootView and once as esml.
      return new ItemStoreTransferBinding((EasySwipeMenuLayout) rootView, clDelete, clMain, esml,
          ivRedPoint, tvCopy, tvCreateName, tvDate, tvIn, tvOut, tvPosNum, tvSku, tvStatus, tvTitle,
          tvWatch, viewLine);
    }
    // The reported ID is whichever lookup broke the block; for example, it is tv_status when
    // cl_delete through tv_sku were all found and tv_status was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
