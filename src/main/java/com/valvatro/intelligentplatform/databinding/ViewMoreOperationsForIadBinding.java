/*
 * Looks up nine required TextViews of a more-operations panel rooted in a FrameLayout and exposes
 * them as public fields. inflate creates the view from R.layout.view_more_operations_for_iad, adds
 * it to the parent only when asked, and passes the root to bind. bind looks up each ID in turn,
 * from tv_cancel to tv_sync_all_goods; the first one not found ends the search and becomes the
 * name in a thrown NullPointerException. Only when all nine are present is the holder built, so
 * every field is non-null.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

/**
 * A view Binding object can inflate XML layout resources and thereby directly reference all Views
 * that have an ID in that layout.
 * <p>
 * In the onCreate() method of your Activity, you would do something like:
 * <pre><code>
 *     class MyActivity: AppCompatActivity() {
 *         private lateinit var binding: ResultProfileBinding
 *
 *         override fun onCreate(savedInstanceState: Bundle?) {
 *             super.onCreate(savedInstanceState)
 *             binding = ResultProfileBinding.inflate(layoutInflater)
 *             setContentView(binding.root)
 *         }
 *     }
 * </code></pre>
 */
public final class ViewMoreOperationsForIadBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers use it as the panel's content view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearAllTheDiscs;

  @NonNull
  public final TextView tvClearTheInventoryOfSubmittedAdjustmentDocuments;

  @NonNull
  public final TextView tvDeleteGoodsInBatch;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSyncAllGoods;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view for null.
   */
  private ViewMoreOperationsForIadBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvClearAllTheDiscs,
      @NonNull TextView tvClearTheInventoryOfSubmittedAdjustmentDocuments,
      @NonNull TextView tvDeleteGoodsInBatch, @NonNull TextView tvDownload,
      @NonNull TextView tvRefresh, @NonNull TextView tvSave, @NonNull TextView tvSort,
      @NonNull TextView tvSyncAllGoods) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvClearAllTheDiscs = tvClearAllTheDiscs;
    this.tvClearTheInventoryOfSubmittedAdjustmentDocuments = tvClearTheInventoryOfSubmittedAdjustmentDocuments;
    this.tvDeleteGoodsInBatch = tvDeleteGoodsInBatch;
    this.tvDownload = tvDownload;
    this.tvRefresh = tvRefresh;
    this.tvSave = tvSave;
    this.tvSort = tvSort;
    this.tvSyncAllGoods = tvSyncAllGoods;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout parameters from a container.
   */
  @NonNull
  public static ViewMoreOperationsForIadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreOperationsForIadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but the parent still supplies layout parameters;
    // attaching is done below so the return value is always the inflated root.
    View root = inflater.inflate(R.layout.view_more_operations_for_iad, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, so it can be used on a layout created by other code,
   * provided all nine IDs exist under it.
   */
  @NonNull
  public static ViewMoreOperationsForIadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so after a break id still holds the ID that was not
    // found.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear_all_the_discs;
      TextView tvClearAllTheDiscs = rootView.findViewById(id);
      if (tvClearAllTheDiscs == null) {
        break missingId;
      }

      // Searched within rootView's subtree only, so the ID must belong to a view inside this
      // panel.
      id = R.id.tv_clear_the_inventory_of_submitted_adjustment_documents;
      TextView tvClearTheInventoryOfSubmittedAdjustmentDocuments = rootView.findViewById(id);
      if (tvClearTheInventoryOfSubmittedAdjustmentDocuments == null) {
        break missingId;
      }

      id = R.id.tv_delete_goods_in_batch;
      TextView tvDeleteGoodsInBatch = rootView.findViewById(id);
      if (tvDeleteGoodsInBatch == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_sync_all_goods;
      TextView tvSyncAllGoods = rootView.findViewById(id);
      if (tvSyncAllGoods == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even if all nine
      // views were found.
      return new ViewMoreOperationsForIadBinding((FrameLayout) rootView, tvCancel,
          tvClearAllTheDiscs, tvClearTheInventoryOfSubmittedAdjustmentDocuments,
          tvDeleteGoodsInBatch, tvDownload, tvRefresh, tvSave, tvSort, tvSyncAllGoods);
    }
    // Converts the numeric ID to its resource name, so the message shows which of the nine views
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
