/*
 * Binds R.layout.view_shelf, whose root is a ShelfDragView, to a LinearLayout, two ImageViews and
 * a TextView found inside it. inflate creates the tree and passes the root to bind. bind looks up
 * arrow_bg, arrow_head_iv, arrow_tail_iv and tvw_display_one in that order and takes sdvBg as the
 * root itself. It builds the binding only when all four lookups succeed, so rootView and sdvBg
 * always refer to the same ShelfDragView.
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
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;

public final class ViewShelfBinding implements ViewBinding {
  @NonNull
  private final ShelfDragView rootView;

  @NonNull
  public final LinearLayout arrowBg;

  @NonNull
  public final ImageView arrowHeadIv;

  @NonNull
  public final ImageView arrowTailIv;

  @NonNull
  public final ShelfDragView sdvBg;

  @NonNull
  public final TextView tvwDisplayOne;

  private ViewShelfBinding(@NonNull ShelfDragView rootView, @NonNull LinearLayout arrowBg,
      @NonNull ImageView arrowHeadIv, @NonNull ImageView arrowTailIv,
      @NonNull ShelfDragView sdvBg, @NonNull TextView tvwDisplayOne) {
    this.rootView = rootView;
    this.arrowBg = arrowBg;
    this.arrowHeadIv = arrowHeadIv;
    this.arrowTailIv = arrowTailIv;
    this.sdvBg = sdvBg;
    this.tvwDisplayOne = tvwDisplayOne;
  }

  @Override
  @NonNull
  public ShelfDragView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the ShelfDragView root instead of parent, which the casts in
    // bind rely on.
    View root = inflater.inflate(R.layout.view_shelf, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShelfBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_bg;
      LinearLayout arrowBg = rootView.findViewById(id);
      if (arrowBg == null) {
        break missingId;
      }

      id = R.id.arrow_head_iv;
      ImageView arrowHeadIv = rootView.findViewById(id);
      if (arrowHeadIv == null) {
        break missingId;
      }

      id = R.id.arrow_tail_iv;
      ImageView arrowTailIv = rootView.findViewById(id);
      if (arrowTailIv == null) {
        break missingId;
      }

      // sdvBg is the root rather than a child, so no id is checked here and id still holds
      // arrow_tail_iv. A root of another class fails with ClassCastException instead of the
      // missing-view message.
      ShelfDragView sdvBg = (ShelfDragView) rootView;

      id = R.id.tvw_display_one;
      // If every earlier view exists but tvw_display_one is absent, the root cast above has
      // already run and the exception names tvw_display_one.
      TextView tvwDisplayOne = rootView.findViewById(id);
      if (tvwDisplayOne == null) {
        break missingId;
      }

      return new ViewShelfBinding((ShelfDragView) rootView, arrowBg, arrowHeadIv, arrowTailIv,
          sdvBg, tvwDisplayOne);
    }
    // The stored id is turned into a package:id/entry name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
