/*
 * Binds the R.layout.item_template_list row, whose root must be an EasySwipeMenuLayout. Both
 * inflate overloads hand the inflated root to bind. bind looks up each child by id in a fixed
 * order and takes the root itself as swipeLayout. It returns a complete binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first absent view, and no
 * partial binding is produced.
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
import com.valvatro.intelligentplatform.storeloss.view.EasySwipeMenuLayout;

public final class ItemTemplateListBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Same reference as the private rootView, because bind gets it by casting the root instead of by
   * an id.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemTemplateListBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull FrameLayout flDelete, @NonNull ImageView ivSelect, @NonNull LinearLayout llContent,
      @NonNull EasySwipeMenuLayout swipeLayout, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.ivSelect = ivSelect;
    this.llContent = llContent;
    this.swipeLayout = swipeLayout;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is built without a parent's layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent affects only layout parameters. The attach below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its target in id, so when a lookup returns null the exit path can
   * name it. For example, if ll_content is absent, the cast and the tv_name, tv_time and tv_type
   * lookups never run.
   */
  @NonNull
  public static ItemTemplateListBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.fl_delete;
      FrameLayout flDelete = rootView.findViewById(id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root of another type throws ClassCastException
      // only once fl_delete, iv_select and ll_content have been found.
      EasySwipeMenuLayout swipeLayout = (EasySwipeMenuLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast again for rootView, leaving rootView and swipeLayout as one object.
      return new ItemTemplateListBinding((EasySwipeMenuLayout) rootView, flDelete, ivSelect,
          llContent, swipeLayout, tvName, tvTime, tvType);
    }
    // getResourceName maps the failing numeric id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
