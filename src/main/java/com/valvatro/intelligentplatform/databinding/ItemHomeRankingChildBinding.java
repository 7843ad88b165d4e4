/*
 * Binds the item_home_ranking_child layout. bind finds seven required views under a FrameLayout
 * root and casts each to its field's class. It then builds the binding, or throws naming the first
 * id it could not find. The inflate overloads only create the view tree and delegate to bind.
 * ItemHomeRankingListBinding also calls bind directly on a view that already exists inside its own
 * layout.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.MarqueTextView;

public final class ItemHomeRankingChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id fl_body. It is a separate view from rootView, even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivMyRanking;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final MarqueTextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final MarqueTextView tvSum;

  private ItemHomeRankingChildBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBody,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivMyRanking,
      @NonNull ImageView ivPosition, @NonNull MarqueTextView tvName, @NonNull TextView tvPosition,
      @NonNull MarqueTextView tvSum) {
    this.rootView = rootView;
    this.flBody = flBody;
    this.ivImage = ivImage;
    this.ivMyRanking = ivMyRanking;
    this.ivPosition = ivPosition;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRankingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ItemHomeRankingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_ranking_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, which is how the ranking list reuses it for
   * its embedded row. The view passed in must itself be a FrameLayout, or the cast at the return
   * fails with ClassCastException.
   */
  @NonNull
  public static ItemHomeRankingChildBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the id just looked up, so the throw after the block reports the
    // first missing view. fl_body is checked first.
    missingId: {
      id = R.id.fl_body;
      FrameLayout flBody = (FrameLayout) rootView.findViewById(id);
      if (flBody == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = (RoundedImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_my_ranking;
      ImageView ivMyRanking = (ImageView) rootView.findViewById(id);
      if (ivMyRanking == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = (ImageView) rootView.findViewById(id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueTextView tvName = (MarqueTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = (TextView) rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      MarqueTextView tvSum = (MarqueTextView) rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new ItemHomeRankingChildBinding((FrameLayout) rootView, flBody, ivImage, ivMyRanking,
          ivPosition, tvName, tvPosition, tvSum);
    }
    // getResourceName turns the int into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
