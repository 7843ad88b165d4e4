/*
 * Binds the activity_poster layout: a PosterList found by list_view and an included title block
 * found by view_action, held as an IncludeCommonTitleBinding. The root is a LinearLayout. inflate
 * creates the tree and calls bind, which looks up both views, throws naming the first id not
 * found, and otherwise returns an instance holding both views.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.mainpage.view.list.PosterList;

public final class ActivityPosterBinding implements ViewBinding {
  /**
   * Root is a LinearLayout here, unlike the ConstraintLayout roots of the other screens, and
   * getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosterList listView;

  @NonNull
  public final IncludeCommonTitleBinding viewAction;

  private ActivityPosterBinding(@NonNull LinearLayout rootView, @NonNull PosterList listView,
      @NonNull IncludeCommonTitleBinding viewAction) {
    this.rootView = rootView;
    this.listView = listView;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params at this point; attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list_view;
      PosterList listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // Looked up after list_view, so when both are missing the message names list_view.
      id = R.id.view_action;
      View viewAction = rootView.findViewById(id);
      if (viewAction == null) {
        break missingId;
      }
      // Wraps the found include in its own binding, so callers reach its children as viewAction's
      // fields.
      IncludeCommonTitleBinding binding_viewAction = IncludeCommonTitleBinding.bind(viewAction);

      // Casting to LinearLayout throws ClassCastException if the layout root has another type.
      return new ActivityPosterBinding((LinearLayout) rootView, listView, binding_viewAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
