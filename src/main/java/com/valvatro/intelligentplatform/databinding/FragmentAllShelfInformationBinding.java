/*
 * Wraps the fragment_all_shelf_information layout. Its ConstraintLayout root holds an
 * AllShelfCategoryFiltersSelector, a RecyclerView for the category list, five TextViews, four
 * divider views and a top background view. Both inflate methods end in bind, which looks up the
 * twelve children by id in the order of the fields. bind stops at the first one absent and throws
 * a NullPointerException naming it. Once bound, callers reach each view through the public final
 * fields with no further lookups.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.AllShelfCategoryFiltersSelector;

/**
 * 中性门店 - 主页面 - 展示类目信息 主页面 （货架信息主页面的内 层adapt_shelf_info_layout）
 */
public final class FragmentAllShelfInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the found view to this class, so the view with id afs_filter must be an
   * AllShelfCategoryFiltersSelector or a subclass; otherwise a ClassCastException is thrown, not a
   * NullPointerException.
   */
  @NonNull
  public final AllShelfCategoryFiltersSelector afsFilter;

  @NonNull
  public final RecyclerView rvCategoryInfoList;

  @NonNull
  public final TextView tvDisplayCategory;

  @NonNull
  public final TextView tvDisplaySection;

  @NonNull
  public final TextView tvSpecialCategory;

  @NonNull
  public final TextView tvSubCategory;

  @NonNull
  public final TextView tvTitleCategory;

  /**
   * The dividers and viewTopBg are held as plain View and bind does not cast them, so any widget
   * type is accepted for these ids.
   */
  @NonNull
  public final View vListTitleDivide1;

  @NonNull
  public final View vListTitleDivide2;

  @NonNull
  public final View vListTitleDivide3;

  @NonNull
  public final View vListTitleDivide4;

  @NonNull
  public final View viewTopBg;

  /**
   * Private; instances come only from bind, which has checked every argument for null.
   */
  private FragmentAllShelfInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AllShelfCategoryFiltersSelector afsFilter,
      @NonNull RecyclerView rvCategoryInfoList, @NonNull TextView tvDisplayCategory,
      @NonNull TextView tvDisplaySection, @NonNull TextView tvSpecialCategory,
      @NonNull TextView tvSubCategory, @NonNull TextView tvTitleCategory,
      @NonNull View vListTitleDivide1, @NonNull View vListTitleDivide2,
      @NonNull View vListTitleDivide3, @NonNull View vListTitleDivide4, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.afsFilter = afsFilter;
    this.rvCategoryInfoList = rvCategoryInfoList;
    this.tvDisplayCategory = tvDisplayCategory;
    this.tvDisplaySection = tvDisplaySection;
    this.tvSpecialCategory = tvSpecialCategory;
    this.tvSubCategory = tvSubCategory;
    this.tvTitleCategory = tvTitleCategory;
    this.vListTitleDivide1 = vListTitleDivide1;
    this.vListTitleDivide2 = vListTitleDivide2;
    this.vListTitleDivide3 = vListTitleDivide3;
    this.vListTitleDivide4 = vListTitleDivide4;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllShelfInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllShelfInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_all_shelf_information, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllShelfInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the id just sought, and no later
    // lookup runs.
    missingId: {
      id = R.id.afs_filter;
      // A view of the wrong class with this id fails here with ClassCastException before the null
      // check.
      AllShelfCategoryFiltersSelector afsFilter = (AllShelfCategoryFiltersSelector) rootView.findViewById(id);
      if (afsFilter == null) {
        break missingId;
      }

      id = R.id.rv_category_info_list;
      RecyclerView rvCategoryInfoList = (RecyclerView) rootView.findViewById(id);
      if (rvCategoryInfoList == null) {
        break missingId;
      }

      id = R.id.tv_display_category;
      TextView tvDisplayCategory = (TextView) rootView.findViewById(id);
      if (tvDisplayCategory == null) {
        break missingId;
      }

      id = R.id.tv_display_section;
      TextView tvDisplaySection = (TextView) rootView.findViewById(id);
      if (tvDisplaySection == null) {
        break missingId;
      }

      id = R.id.tv_special_category;
      TextView tvSpecialCategory = (TextView) rootView.findViewById(id);
      if (tvSpecialCategory == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      TextView tvSubCategory = (TextView) rootView.findViewById(id);
      if (tvSubCategory == null) {
        break missingId;
      }

      id = R.id.tv_title_category;
      TextView tvTitleCategory = (TextView) rootView.findViewById(id);
      if (tvTitleCategory == null) {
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

      id = R.id.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root cast needs the layout's root element to be a ConstraintLayout.
      return new FragmentAllShelfInformationBinding((ConstraintLayout) rootView, afsFilter,
          rvCategoryInfoList, tvDisplayCategory, tvDisplaySection, tvSpecialCategory, tvSubCategory,
          tvTitleCategory, vListTitleDivide1, vListTitleDivide2, vListTitleDivide3,
          vListTitleDivide4, viewTopBg);
    }
    // getResourceName turns the failing id into its full resource name. For example, if the first
    // five lookups succeed and tv_sub_category is missing, id holds R.id.tv_sub_category and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
