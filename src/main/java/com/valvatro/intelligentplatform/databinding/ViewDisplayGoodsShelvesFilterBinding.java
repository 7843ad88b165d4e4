/*
 * Binds a set of four filter entries, each a LinearLayout with an ImageView and a MarqueTextView,
 * to a container the caller supplies. Unlike the bindings that own a root, inflate puts the
 * layout's views straight into parent and then binds parent itself, so getRoot returns that
 * container. bind makes twelve lookups in a fixed order. It either returns a binding that holds
 * all of them or throws, naming the first ID it could not find.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.MarqueTextView;

public final class ViewDisplayGoodsShelvesFilterBinding implements ViewBinding {
  /**
   * Holds whatever View was passed to bind. After inflate this is the caller's parent container,
   * not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivFilter1;

  @NonNull
  public final ImageView ivFilter2;

  @NonNull
  public final ImageView ivFilter3;

  @NonNull
  public final ImageView ivFilter4;

  @NonNull
  public final LinearLayout llFilter1;

  @NonNull
  public final LinearLayout llFilter2;

  @NonNull
  public final LinearLayout llFilter3;

  @NonNull
  public final LinearLayout llFilter4;

  @NonNull
  public final MarqueTextView tvFilter1;

  @NonNull
  public final MarqueTextView tvFilter2;

  @NonNull
  public final MarqueTextView tvFilter3;

  @NonNull
  public final MarqueTextView tvFilter4;

  private ViewDisplayGoodsShelvesFilterBinding(@NonNull View rootView,
      @NonNull ImageView ivFilter1, @NonNull ImageView ivFilter2, @NonNull ImageView ivFilter3,
      @NonNull ImageView ivFilter4, @NonNull LinearLayout llFilter1,
      @NonNull LinearLayout llFilter2, @NonNull LinearLayout llFilter3,
      @NonNull LinearLayout llFilter4, @NonNull MarqueTextView tvFilter1,
      @NonNull MarqueTextView tvFilter2, @NonNull MarqueTextView tvFilter3,
      @NonNull MarqueTextView tvFilter4) {
    this.rootView = rootView;
    this.ivFilter1 = ivFilter1;
    this.ivFilter2 = ivFilter2;
    this.ivFilter3 = ivFilter3;
    this.ivFilter4 = ivFilter4;
    this.llFilter1 = llFilter1;
    this.llFilter2 = llFilter2;
    this.llFilter3 = llFilter3;
    this.llFilter4 = llFilter4;
    this.tvFilter1 = tvFilter1;
    this.tvFilter2 = tvFilter2;
    this.tvFilter3 = tvFilter3;
    this.tvFilter4 = tvFilter4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisplayGoodsShelvesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the views are added into it. A null parent is turned away at once
    // with a NullPointerException whose message is just "parent", before the inflater runs.
    if (parent == null) throw new NullPointerException("parent");
    // The two-argument inflate attaches the inflated views to parent, so no separate addView step
    // is needed.
    inflater.inflate(R.layout.view_display_goods_shelves_filter, parent);
    // Lookups start at parent, so if parent already held views with any of these twelve IDs,
    // findViewById may return one of them instead of a newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static ViewDisplayGoodsShelvesFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The lookup order follows the field order: image views, then layouts, then text views. With
      // both iv_filter_2 and tv_filter_1 absent, the exception names iv_filter_2.
      ImageView ivFilter1 = rootView.findViewById(R.id.iv_filter_1);
      if (ivFilter1 == null) {
        id = R.id.iv_filter_1;
        break missingId;
      }

      ImageView ivFilter2 = rootView.findViewById(R.id.iv_filter_2);
      if (ivFilter2 == null) {
        id = R.id.iv_filter_2;
        break missingId;
      }

      ImageView ivFilter3 = rootView.findViewById(R.id.iv_filter_3);
      if (ivFilter3 == null) {
        id = R.id.iv_filter_3;
        break missingId;
      }

      ImageView ivFilter4 = rootView.findViewById(R.id.iv_filter_4);
      if (ivFilter4 == null) {
        id = R.id.iv_filter_4;
        break missingId;
      }

      LinearLayout llFilter1 = rootView.findViewById(R.id.ll_filter_1);
      if (llFilter1 == null) {
        id = R.id.ll_filter_1;
        break missingId;
      }

      LinearLayout llFilter2 = rootView.findViewById(R.id.ll_filter_2);
      if (llFilter2 == null) {
        id = R.id.ll_filter_2;
        break missingId;
      }

      LinearLayout llFilter3 = rootView.findViewById(R.id.ll_filter_3);
      if (llFilter3 == null) {
        id = R.id.ll_filter_3;
        break missingId;
      }

      LinearLayout llFilter4 = rootView.findViewById(R.id.ll_filter_4);
      if (llFilter4 == null) {
        id = R.id.ll_filter_4;
        break missingId;
      }

      MarqueTextView tvFilter1 = rootView.findViewById(R.id.tv_filter_1);
      if (tvFilter1 == null) {
        id = R.id.tv_filter_1;
        break missingId;
      }

      MarqueTextView tvFilter2 = rootView.findViewById(R.id.tv_filter_2);
      if (tvFilter2 == null) {
        id = R.id.tv_filter_2;
        break missingId;
      }

      MarqueTextView tvFilter3 = rootView.findViewById(R.id.tv_filter_3);
      if (tvFilter3 == null) {
        id = R.id.tv_filter_3;
        break missingId;
      }

      MarqueTextView tvFilter4 = rootView.findViewById(R.id.tv_filter_4);
      if (tvFilter4 == null) {
        id = R.id.tv_filter_4;
        break missingId;
      }

      // The root is kept as a plain View, so no cast happens and bind accepts a container of any
      // type.
      return new ViewDisplayGoodsShelvesFilterBinding(rootView, ivFilter1, ivFilter2, ivFilter3,
          ivFilter4, llFilter1, llFilter2, llFilter3, llFilter4, tvFilter1, tvFilter2, tvFilter3,
          tvFilter4);
    }
    // This is reached only through a break. id then holds the first missing ID, and
    // getResourceName turns it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
