/*
 * Wraps the display_suggestion_detail_dispaly_header layout, whose LinearLayout root holds one
 * required TextView, tvAcceptReject. Both inflate methods end in bind, and bind can also be called
 * on a view that is already inflated. bind looks the TextView up by id and throws a
 * NullPointerException naming the resource if it is absent.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

/**
 * 展示建议审批 底部陈列列表 header布局
 */
public final class DisplaySuggestionDetailDispalyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAcceptReject;

  private DisplaySuggestionDetailDispalyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAcceptReject) {
    this.rootView = rootView;
    this.tvAcceptReject = tvAcceptReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplaySuggestionDetailDispalyHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplaySuggestionDetailDispalyHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the returned
    // view stays the layout root, which bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.display_suggestion_detail_dispaly_header, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplaySuggestionDetailDispalyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding the id being sought, so the message below
    // names that view.
    missingId: {
      id = R.id.tv_accept_reject;
      TextView tvAcceptReject = (TextView) rootView.findViewById(id);
      if (tvAcceptReject == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DisplaySuggestionDetailDispalyHeaderBinding((LinearLayout) rootView,
          tvAcceptReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
