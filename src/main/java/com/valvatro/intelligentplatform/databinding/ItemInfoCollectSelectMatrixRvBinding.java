package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.ScrollListenerHorizontalScrollView;

/** The wrapper for the layout for binding */
public final class ItemInfoCollectSelectMatrixRvBinding implements ViewBinding {
  /**
   * rootView and nsl hold the same view, kept as separate fields so callers can use either name.
   */
  @NonNull private final ScrollListenerHorizontalScrollView rootView;

  @NonNull public final ScrollListenerHorizontalScrollView nsl;

  @NonNull public final RecyclerView rv;

  @NonNull public final TextView tvTitle;

  private ItemInfoCollectSelectMatrixRvBinding(
      @NonNull ScrollListenerHorizontalScrollView rootView,
      @NonNull ScrollListenerHorizontalScrollView nsl,
      @NonNull RecyclerView rv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.nsl = nsl;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollListenerHorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The newly created instance of the layout wrapper for binding.
   */
  @NonNull
  public static ItemInfoCollectSelectMatrixRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent view to bind to.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * @return The newly created instance of the layout wrapper for binding.
   */
  @NonNull
  public static ItemInfoCollectSelectMatrixRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added afterwards only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_info_collect_select_matrix_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view representing the layout and returns a wrapper for binding views within
   * the layout.
   *
   * @param rootView The view representing the layout from which bind the views.
   * @return The newly created instance of the layout wrapper for binding.
   */
  @NonNull
  public static ItemInfoCollectSelectMatrixRvBinding bind(@NonNull View rootView) {
    // nsl is the root itself, so nsl and getRoot return the same scroll view.
    ScrollListenerHorizontalScrollView nsl = (ScrollListenerHorizontalScrollView) rootView;

    int id;
    missingId: {
      // rv and tvTitle are searched for below the root; the first one not found stops the lookup.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the root and nsl require the top element to be a ScrollListenerHorizontalScrollView;
      // anything else has already failed the earlier cast.
      return new ItemInfoCollectSelectMatrixRvBinding((ScrollListenerHorizontalScrollView) rootView,
          nsl, rv, tvTitle);
    }
    // The message names only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
