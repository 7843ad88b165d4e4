/*
 * Binds the view_transfer_order_operate_popwin_text layout, a LinearLayoutCompat holding three
 * TextViews. inflate builds the layout, and bind looks up tv_1, tv_2 and tv_3 in that order and
 * throws for the first one absent, so a returned binding always carries all three.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ViewTransferOrderOperatePopwinTextBinding implements ViewBinding {
  /**
   * The root is a LinearLayoutCompat, so the cast in bind fails for any other root type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private ViewTransferOrderOperatePopwinTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferOrderOperatePopwinTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferOrderOperatePopwinTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root itself, which bind then
    // searches.
    View root = inflater.inflate(R.layout.view_transfer_order_operate_popwin_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferOrderOperatePopwinTextBinding bind(@NonNull View rootView) {
    int id;
    // If tv_2 is absent, tv_1 is found, the break fires with id set to R.id.tv_2, and tv_3 is
    // never looked up.
    missingId: {
      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat must succeed for getRoot to return its declared type.
      return new ViewTransferOrderOperatePopwinTextBinding((LinearLayoutCompat) rootView, tv1, tv2,
          tv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
