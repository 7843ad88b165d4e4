/*
 * Wraps the empty_view_template_type_fragment layout, whose LinearLayoutCompat root holds a Button
 * and a TextView. Both inflate variants end in bind. bind resolves the two children by id and
 * throws a NullPointerException naming the first one missing. The root is returned by getRoot and
 * is also exposed as the llParent field.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

/**
 *  暂无模板类型下的空布局信息
 */
public final class EmptyViewTemplateTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnCreateTempType;

  /**
   * Same object as the root view: bind assigns it from rootView, not from a lookup.
   */
  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final TextView tvContent;

  private EmptyViewTemplateTypeFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnCreateTempType, @NonNull LinearLayoutCompat llParent,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCreateTempType = btnCreateTempType;
    this.llParent = llParent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewTemplateTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewTemplateTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the returned view is the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.empty_view_template_type_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewTemplateTypeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and the first null breaks out with id set to it. For example, if
    // btn_create_temp_type is found but tv_content is not, id ends as R.id.tv_content and the
    // message names tv_content.
    missingId: {
      id = R.id.btn_create_temp_type;
      Button btnCreateTempType = (Button) rootView.findViewById(id);
      if (btnCreateTempType == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step cannot break out; a root of another type
      // throws ClassCastException.
      LinearLayoutCompat llParent = (LinearLayoutCompat) rootView;

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new EmptyViewTemplateTypeFragmentBinding((LinearLayoutCompat) rootView,
          btnCreateTempType, llParent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
