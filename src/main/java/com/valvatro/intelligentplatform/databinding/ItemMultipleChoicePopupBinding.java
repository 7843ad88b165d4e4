/*
 * Binds item_multiple_choice_popup: a FrameLayout root wrapping a LinearLayout that holds a check
 * icon and a text. The inflate overloads create the view and delegate to bind, which resolves the
 * three children in a fixed order and throws a NullPointerException naming the first missing id. A
 * returned binding has all three references set.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemMultipleChoicePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Resolved as a LinearLayout in this layout; the type comes from the layout being bound, not
   * from the id name.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvText;

  private ItemMultipleChoicePopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llParent, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llParent = llParent;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleChoicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleChoicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this item's FrameLayout root; parent only
    // supplies layout params, and addView runs only when attachToParent is true with a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_multiple_choice_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleChoicePopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order is iv_check, ll_parent, tv_text; findViewById searches descendants, so children inside
    // ll_parent are reached from the root.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a FrameLayout throws ClassCastException after all
      // three lookups succeed.
      return new ItemMultipleChoicePopupBinding((FrameLayout) rootView, ivCheck, llParent, tvText);
    }
    // id holds the lookup that returned null; e.g. a missing tv_text with the other two present
    // leaves id at R.id.tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
