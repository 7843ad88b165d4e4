/*
 * Holds typed references to the views of the activity_template_type_search layout: an input field,
 * a clear icon, two history labels, a body row, a SmartRefreshLayout and a list of the app's
 * TemplateTypeList type. Instances come from bind, either directly or through the inflate
 * overloads. bind resolves seven child views by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.TemplateTypeList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <p>该类是 {@link androidx.viewbinding.ViewBinding} 类，用于引用 activity_template_type_search 布局文件中的视图。</p>
 */
public final class ActivityTemplateTypeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClean;

  /**
   * Typed as TemplateTypeList, so the element under list_view must be that class or a subclass;
   * otherwise bind throws ClassCastException.
   */
  @NonNull
  public final TemplateTypeList listView;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCleanHistory;

  @NonNull
  public final TextView tvSearchHistory;

  private ActivityTemplateTypeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivClean, @NonNull TemplateTypeList listView,
      @NonNull LinearLayout llBody, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCleanHistory, @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClean = ivClean;
    this.listView = listView;
    this.llBody = llBody;
    this.refreshLayout = refreshLayout;
    this.tvCleanHistory = tvCleanHistory;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateTypeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ActivityTemplateTypeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never attaches the root itself, so the returned view is the layout root that
    // bind expects; passing parent still gives the root LayoutParams.
    View root = inflater.inflate(R.layout.activity_template_type_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateTypeSearchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still set to the failing view's id; the return inside
    // is reached only when every lookup succeeds.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.list_view;
      TemplateTypeList listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = rootView.findViewById(id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_clean_history;
      TextView tvCleanHistory = rootView.findViewById(id);
      if (tvCleanHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = rootView.findViewById(id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityTemplateTypeSearchBinding((LinearLayout) rootView, etInput, ivClean,
          listView, llBody, refreshLayout, tvCleanHistory, tvSearchHistory);
    }
    // Example: if tv_clean_history is missing, the lookups stop there, tv_search_history is never
    // checked, and the message names tv_clean_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
