/*
 * Binds a group FrameLayout, two LinearLayouts and a group-name TextView from the
 * item_display_suggestion_detail_dispaly layout, under a LinearLayout root. Inflation always ends
 * in bind. bind looks up the four IDs in order and throws a NullPointerException naming the first
 * that is missing; otherwise it returns an instance with every field set. Callers use llGroup and
 * llPlaceholder as containers within this tree through these fields.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemDisplaySuggestionDetailDispalyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final TextView tvGroupName;

  private ItemDisplaySuggestionDetailDispalyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGroup, @NonNull LinearLayout llGroup,
      @NonNull LinearLayout llPlaceholder, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.flGroup = flGroup;
    this.llGroup = llGroup;
    this.llPlaceholder = llPlaceholder;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplaySuggestionDetailDispalyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplaySuggestionDetailDispalyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root, and the manual addView handles attaching;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_display_suggestion_detail_dispaly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplaySuggestionDetailDispalyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is assigned before each lookup, so after a break it identifies the absent view. For
    // example, a missing ll_placeholder stops the search before tv_group_name is checked.
    missingId: {
      id = R.id.fl_group;
      FrameLayout flGroup = rootView.findViewById(id);
      if (flGroup == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_placeholder;
      LinearLayout llPlaceholder = rootView.findViewById(id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ItemDisplaySuggestionDetailDispalyBinding((LinearLayout) rootView, flGroup,
          llGroup, llPlaceholder, tvGroupName);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
