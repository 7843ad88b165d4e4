/*
 * Turns the view_category_data_filters_selector layout into an object with one typed field per
 * child view. inflate() inflates the layout, adds it to a parent if asked, and passes the root to
 * bind(). bind() looks up twelve child views by ID in a fixed order and hands them, with the root,
 * to the private constructor. The first lookup that returns null skips the constructor and throws
 * a NullPointerException that names that resource, so a returned binding never holds a null field.
 * Every field is final and set once, so the binding stays tied to the view tree it was built from.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.MarqueTextView;

/**
 * The child views form four parallel sets of arrow image, text view and background view: category,
 * sub-category, display category and display section.
 */
public final class ViewCategoryDataFiltersSelectorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCategoryArrow;

  @NonNull
  public final ImageView imgDisplayCategoryArrow;

  @NonNull
  public final ImageView imgDisplaySectionArrow;

  @NonNull
  public final ImageView imgSubCategoryArrow;

  @NonNull
  public final MarqueTextView tvSelectCategory;

  @NonNull
  public final MarqueTextView tvSelectDisplayCategory;

  @NonNull
  public final MarqueTextView tvSelectDisplaySection;

  @NonNull
  public final MarqueTextView tvSelectSubCategory;

  @NonNull
  public final View vBgCategory;

  @NonNull
  public final View vBgDisplayCategory;

  @NonNull
  public final View vBgDisplaySection;

  @NonNull
  public final View vBgSubCategory;

  /**
   * The constructor is private, so instances come only from bind(), after every lookup has
   * returned a non-null view.
   */
  private ViewCategoryDataFiltersSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCategoryArrow, @NonNull ImageView imgDisplayCategoryArrow,
      @NonNull ImageView imgDisplaySectionArrow, @NonNull ImageView imgSubCategoryArrow,
      @NonNull MarqueTextView tvSelectCategory, @NonNull MarqueTextView tvSelectDisplayCategory,
      @NonNull MarqueTextView tvSelectDisplaySection, @NonNull MarqueTextView tvSelectSubCategory,
      @NonNull View vBgCategory, @NonNull View vBgDisplayCategory, @NonNull View vBgDisplaySection,
      @NonNull View vBgSubCategory) {
    this.rootView = rootView;
    this.imgCategoryArrow = imgCategoryArrow;
    this.imgDisplayCategoryArrow = imgDisplayCategoryArrow;
    this.imgDisplaySectionArrow = imgDisplaySectionArrow;
    this.imgSubCategoryArrow = imgSubCategoryArrow;
    this.tvSelectCategory = tvSelectCategory;
    this.tvSelectDisplayCategory = tvSelectDisplayCategory;
    this.tvSelectDisplaySection = tvSelectDisplaySection;
    this.tvSelectSubCategory = tvSelectSubCategory;
    this.vBgCategory = vBgCategory;
    this.vBgDisplayCategory = vBgDisplayCategory;
    this.vBgDisplaySection = vBgDisplaySection;
    this.vBgSubCategory = vBgSubCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryDataFiltersSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // parent; the caller has to add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryDataFiltersSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false. The inflater then uses the parent only
    // to build layout params, and returns the layout's own root rather than the parent, which
    // bind() needs.
    View root = inflater.inflate(R.layout.view_category_data_filters_selector, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException before
      // bind() runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. A root of any other type fails the ConstraintLayout
   * cast below with a ClassCastException.
   */
  @NonNull
  public static ViewCategoryDataFiltersSelectorBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // A break leaves this labeled block and drops to the error path below it. Reaching the return
    // means all twelve lookups succeeded.
    missingId: {
      id = R.id.img_category_arrow;
      // findViewById searches rootView and its descendants. Null means no view in that tree has
      // this ID, and a view with the ID but of another type fails the assignment with a
      // ClassCastException.
      ImageView imgCategoryArrow = rootView.findViewById(id);
      if (imgCategoryArrow == null) {
        break missingId;
      }

      id = R.id.img_display_category_arrow;
      ImageView imgDisplayCategoryArrow = rootView.findViewById(id);
      if (imgDisplayCategoryArrow == null) {
        break missingId;
      }

      id = R.id.img_display_section_arrow;
      ImageView imgDisplaySectionArrow = rootView.findViewById(id);
      if (imgDisplaySectionArrow == null) {
        break missingId;
      }

      id = R.id.img_sub_category_arrow;
      ImageView imgSubCategoryArrow = rootView.findViewById(id);
      if (imgSubCategoryArrow == null) {
        break missingId;
      }

      id = R.id.tv_select_category;
      MarqueTextView tvSelectCategory = rootView.findViewById(id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = R.id.tv_select_display_category;
      MarqueTextView tvSelectDisplayCategory = rootView.findViewById(id);
      if (tvSelectDisplayCategory == null) {
        break missingId;
      }

      id = R.id.tv_select_display_section;
      MarqueTextView tvSelectDisplaySection = rootView.findViewById(id);
      if (tvSelectDisplaySection == null) {
        break missingId;
      }

      id = R.id.tv_select_sub_category;
      MarqueTextView tvSelectSubCategory = rootView.findViewById(id);
      if (tvSelectSubCategory == null) {
        break missingId;
      }

      id = R.id.v_bg_category;
      View vBgCategory = rootView.findViewById(id);
      if (vBgCategory == null) {
        break missingId;
      }

      id = R.id.v_bg_display_category;
      View vBgDisplayCategory = rootView.findViewById(id);
      if (vBgDisplayCategory == null) {
        break missingId;
      }

      id = R.id.v_bg_display_section;
      View vBgDisplaySection = rootView.findViewById(id);
      if (vBgDisplaySection == null) {
        break missingId;
      }

      id = R.id.v_bg_sub_category;
      View vBgSubCategory = rootView.findViewById(id);
      if (vBgSubCategory == null) {
        break missingId;
      }

      // The root becomes the binding's root without any lookup, since it is the view that was
      // inflated or passed in.
      return new ViewCategoryDataFiltersSelectorBinding((ConstraintLayout) rootView,
          imgCategoryArrow, imgDisplayCategoryArrow, imgDisplaySectionArrow, imgSubCategoryArrow,
          tvSelectCategory, tvSelectDisplayCategory, tvSelectDisplaySection, tvSelectSubCategory,
          vBgCategory, vBgDisplayCategory, vBgDisplaySection, vBgSubCategory);
    }
    // Example: if img_category_arrow is found but img_display_category_arrow is not, id still
    // holds R.id.img_display_category_arrow. The message then ends with that ID's full resource
    // name, in the form package:id/entry. When several views are missing, only the first one in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
