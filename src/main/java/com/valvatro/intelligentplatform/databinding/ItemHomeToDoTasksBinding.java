/*
 * Binds the item_home_to_do_tasks layout: a FrameLayout root with a FrameLayout flMore, a
 * RecyclerView listView and a TextView tvTitle. The inflate overloads create the view detached,
 * optionally add it to the given parent, then pass it to bind. bind resolves the three children by
 * id and throws a NullPointerException naming the first id it cannot find.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemHomeToDoTasksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  /**
   * Only the reference is kept here; this holder sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeToDoTasksBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMore,
      @NonNull RecyclerView listView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.listView = listView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeToDoTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeToDoTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. Attaching happens through
    // the explicit addView, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_to_do_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeToDoTasksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go flMore, then listView, then tvTitle. The first null result breaks out with id
    // still holding that view's id.
    missingId: {
      id = R.id.fl_more;
      FrameLayout flMore = rootView.findViewById(id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new ItemHomeToDoTasksBinding((FrameLayout) rootView, flMore, listView, tvTitle);
    }
    // Reached only on a break. For example, if only the RecyclerView is absent, the message
    // carries the list_view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
