/*
 * Binds the activity_qrcode layout, whose root is a FrameLayout, to eleven typed views. These are
 * a ZXingView scanner view from the bingoogolapple library, plus buttons, text fields, images and
 * two ConstraintLayout groups. inflate builds the tree and passes its root to bind. bind looks up
 * each view by id in a fixed order and throws naming the first id that is absent. When every
 * lookup succeeds, it returns an instance whose final fields hold the views. No other state is
 * kept, and nothing in this class reacts to input or drives the scanner.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.valvatro.intelligentplatform.R;

public final class ActivityQrcodeBinding implements ViewBinding {
  /**
   * The FrameLayout root, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout cltInputCode;

  @NonNull
  public final ConstraintLayout cltTitleBg;

  /**
   * Typed as EditText, so callers can read and edit its text without casting.
   */
  @NonNull
  public final EditText edtInputNum;

  @NonNull
  public final ImageView ivwTriangle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvwGoodsListSearch;

  @NonNull
  public final TextView tvwInputNum;

  @NonNull
  public final TextView tvwTitle;

  /**
   * viewBack is declared as an ImageView, and bind assigns the lookup result to that type.
   */
  @NonNull
  public final ImageView viewBack;

  /**
   * Scanner view typed as ZXingView, so callers reach its scanning methods directly from this
   * field.
   */
  @NonNull
  public final ZXingView viewZxing;

  /**
   * Private, so every instance comes from bind after all eleven lookups returned a view.
   */
  private ActivityQrcodeBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout cltInputCode, @NonNull ConstraintLayout cltTitleBg,
      @NonNull EditText edtInputNum, @NonNull ImageView ivwTriangle, @NonNull TextView tvHint,
      @NonNull TextView tvwGoodsListSearch, @NonNull TextView tvwInputNum,
      @NonNull TextView tvwTitle, @NonNull ImageView viewBack, @NonNull ZXingView viewZxing) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cltInputCode = cltInputCode;
    this.cltTitleBg = cltTitleBg;
    this.edtInputNum = edtInputNum;
    this.ivwTriangle = ivwTriangle;
    this.tvHint = tvHint;
    this.tvwGoodsListSearch = tvwGoodsListSearch;
    this.tvwInputNum = tvwInputNum;
    this.tvwTitle = tvwTitle;
    this.viewBack = viewBack;
    this.viewZxing = viewZxing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; when attachToParent is true the root is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below jumps past the return to the exception, leaving id set to the
    // view that was not found.
    missingId: {
      // btn_confirm is searched first, so it is the id reported whenever it is missing, whatever
      // else is absent.
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clt_input_code;
      ConstraintLayout cltInputCode = rootView.findViewById(id);
      if (cltInputCode == null) {
        break missingId;
      }

      id = R.id.clt_title_bg;
      ConstraintLayout cltTitleBg = rootView.findViewById(id);
      if (cltTitleBg == null) {
        break missingId;
      }

      id = R.id.edt_input_num;
      EditText edtInputNum = rootView.findViewById(id);
      if (edtInputNum == null) {
        break missingId;
      }

      id = R.id.ivw_triangle;
      ImageView ivwTriangle = rootView.findViewById(id);
      if (ivwTriangle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvw_goods_list_search;
      TextView tvwGoodsListSearch = rootView.findViewById(id);
      if (tvwGoodsListSearch == null) {
        break missingId;
      }

      id = R.id.tvw_input_num;
      TextView tvwInputNum = rootView.findViewById(id);
      if (tvwInputNum == null) {
        break missingId;
      }

      id = R.id.tvw_title;
      TextView tvwTitle = rootView.findViewById(id);
      if (tvwTitle == null) {
        break missingId;
      }

      id = R.id.view_back;
      ImageView viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // Scanner view is looked up last; its id is reported only if all ten earlier views were
      // found.
      id = R.id.view_zxing;
      ZXingView viewZxing = rootView.findViewById(id);
      if (viewZxing == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityQrcodeBinding((FrameLayout) rootView, btnConfirm, cltInputCode, cltTitleBg,
          edtInputNum, ivwTriangle, tvHint, tvwGoodsListSearch, tvwInputNum, tvwTitle, viewBack,
          viewZxing);
    }
    // getResourceName maps the id to its package:type/entry string, making the message readable,
    // and throws if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
