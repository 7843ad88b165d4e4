/*
 * Holds typed references to the views of the activity_web_page_test layout: two buttons, a URL
 * input and label, and the binding of an included title layout. inflate produces the
 * ConstraintLayout root and passes it to bind. bind finds the four plain views by id and wraps the
 * included title with IncludeCommonTitleBinding.bind. It then builds the binding, or throws a
 * NullPointerException naming the first missing id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

/**
 * <p>该类是 {@link androidx.viewbinding.ViewBinding} 类，用于引用 activity_web_page_test 布局文件中的视图。</p>
 */
public final class ActivityWebPageTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final TextView tvUrl;

  /**
   * A nested binding rather than a view; the title's own views are reached through it.
   */
  @NonNull
  public final IncludeCommonTitleBinding vTitle;

  private ActivityWebPageTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCopy,
      @NonNull Button btnGo, @NonNull EditText etUrl, @NonNull TextView tvUrl,
      @NonNull IncludeCommonTitleBinding vTitle) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnGo = btnGo;
    this.etUrl = etUrl;
    this.tvUrl = tvUrl;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPageTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityWebPageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_page_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPageTestBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so the failure path names the first view that was not
    // found.
    missingId: {
      id = R.id.btn_copy;
      Button btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_go;
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = rootView.findViewById(id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.v_title;
      // Looked up as a plain View so it can be handed to the included layout's bind.
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }
      // Runs only after the four other views are found, so anything it raises comes after those
      // checks.
      IncludeCommonTitleBinding binding_vTitle = IncludeCommonTitleBinding.bind(vTitle);

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityWebPageTestBinding((ConstraintLayout) rootView, btnCopy, btnGo, etUrl,
          tvUrl, binding_vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
