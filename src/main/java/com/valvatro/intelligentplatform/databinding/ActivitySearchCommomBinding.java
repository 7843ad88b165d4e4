/*
 * Binds the same five views as the approval search binding, in the same order: cancel, clear
 * history, search field, clear icon and list. The difference is that the hierarchy comes from
 * R.layout.activity_search_commom. The list is also typed as SearchApprovalRecycleView. inflate
 * feeds the new tree to bind, which returns a complete instance or throws with the first missing
 * id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.SearchApprovalRecycleView;

public final class ActivitySearchCommomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCleanHistory;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivwClean;

  /**
   * The layout must put a SearchApprovalRecycleView, or a subclass, at rcv_list; a plain
   * RecyclerView would fail the typed assignment in bind.
   */
  @NonNull
  public final SearchApprovalRecycleView rcvList;

  /**
   * Reachable only through bind, which guarantees all five child references are non-null.
   */
  private ActivitySearchCommomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnCleanHistory, @NonNull EditText edtSearch,
      @NonNull ImageView ivwClean, @NonNull SearchApprovalRecycleView rcvList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCleanHistory = btnCleanHistory;
    this.edtSearch = edtSearch;
    this.ivwClean = ivwClean;
    this.rcvList = rcvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCommomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller adds the root to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCommomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when the caller asks for attachment; the addView below performs
    // it.
    View root = inflater.inflate(R.layout.activity_search_commom, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCommomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so on a break the id names exactly the view that
    // was absent.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clean_history;
      Button btnCleanHistory = rootView.findViewById(id);
      if (btnCleanHistory == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivw_clean;
      ImageView ivwClean = rootView.findViewById(id);
      if (ivwClean == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      // A view of another type at this id throws ClassCastException on assignment instead of
      // reaching the break.
      SearchApprovalRecycleView rcvList = rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivitySearchCommomBinding((ConstraintLayout) rootView, btnCancel,
          btnCleanHistory, edtSearch, ivwClean, rcvList);
    }
    // Turns the numeric id into its resource name, such as one ending in ":id/ivw_clean", for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
