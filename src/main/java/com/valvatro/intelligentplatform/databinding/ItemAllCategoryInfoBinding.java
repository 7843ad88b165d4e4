/*
 * Binds the item_all_category_info layout by looking up its root ConstraintLayout, five text views
 * and five plain views by resource ID. The inflate methods inflate the layout without attaching
 * it, optionally add it to a parent, and then pass the tree to bind. bind checks each required ID
 * in a fixed order and builds the binding only when every view is found; otherwise it throws with
 * the name of the first missing ID.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemAllCategoryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDisplayArea;

  @NonNull
  public final TextView tvDisplayCategory;

  @NonNull
  public final TextView tvDisplaySection;

  @NonNull
  public final TextView tvSubCategory;

  @NonNull
  public final View vBgListTitle;

  @NonNull
  public final View vListTitleDivide1;

  @NonNull
  public final View vListTitleDivide2;

  @NonNull
  public final View vListTitleDivide3;

  @NonNull
  public final View vListTitleDivide4;

  /**
   * Private, so instances come only from bind, which supplies a non-null view for every field.
   */
  private ItemAllCategoryInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCategory,
      @NonNull TextView tvDisplayArea, @NonNull TextView tvDisplayCategory,
      @NonNull TextView tvDisplaySection, @NonNull TextView tvSubCategory,
      @NonNull View vBgListTitle, @NonNull View vListTitleDivide1, @NonNull View vListTitleDivide2,
      @NonNull View vListTitleDivide3, @NonNull View vListTitleDivide4) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvDisplayArea = tvDisplayArea;
    this.tvDisplayCategory = tvDisplayCategory;
    this.tvDisplaySection = tvDisplaySection;
    this.tvSubCategory = tvSubCategory;
    this.vBgListTitle = vBgListTitle;
    this.vListTitleDivide1 = vListTitleDivide1;
    this.vListTitleDivide2 = vListTitleDivide2;
    this.vListTitleDivide3 = vListTitleDivide3;
    this.vListTitleDivide4 = vListTitleDivide4;
  }

  /**
   * Returns the layout's own root, not any parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCategoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the view manually, so that root is the
    // layout's own root and not the parent. With attachToParent true, parent must not be null, or
    // addView fails.
    View root = inflater.inflate(R.layout.item_all_category_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCategoryInfoBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the view that was missing.
    int id;
    // Each null lookup leaves this labeled block early for the error path. If every lookup
    // succeeds, the return inside the block runs.
    missingId: {
      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_display_area;
      TextView tvDisplayArea = rootView.findViewById(id);
      if (tvDisplayArea == null) {
        break missingId;
      }

      id = R.id.tv_display_category;
      TextView tvDisplayCategory = rootView.findViewById(id);
      if (tvDisplayCategory == null) {
        break missingId;
      }

      id = R.id.tv_display_section;
      TextView tvDisplaySection = rootView.findViewById(id);
      if (tvDisplaySection == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      TextView tvSubCategory = rootView.findViewById(id);
      if (tvSubCategory == null) {
        break missingId;
      }

      id = R.id.v_bg_list_title;
      View vBgListTitle = rootView.findViewById(id);
      if (vBgListTitle == null) {
        break missingId;
      }

      id = R.id.v_list_title_divide1;
      View vListTitleDivide1 = rootView.findViewById(id);
      if (vListTitleDivide1 == null) {
        break missingId;
      }

      id = R.id.v_list_title_divide2;
      View vListTitleDivide2 = rootView.findViewById(id);
      if (vListTitleDivide2 == null) {
        break missingId;
      }

      id = R.id.v_list_title_divide3;
      View vListTitleDivide3 = rootView.findViewById(id);
      if (vListTitleDivide3 == null) {
        break missingId;
      }

      id = R.id.v_list_title_divide4;
      View vListTitleDivide4 = rootView.findViewById(id);
      if (vListTitleDivide4 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemAllCategoryInfoBinding((ConstraintLayout) rootView, tvCategory, tvDisplayArea,
          tvDisplayCategory, tvDisplaySection, tvSubCategory, vBgListTitle, vListTitleDivide1,
          vListTitleDivide2, vListTitleDivide3, vListTitleDivide4);
    }
    // Turns the numeric ID into its resource name, in type/name form, for the message. If
    // tv_display_area were absent, the message would end with that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
