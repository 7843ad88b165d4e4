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
public final class ViewMoreInvAdjDetailBinding implements ViewBinding {
  /**
   * View binding for the extra-actions panel on the inventory adjustment detail screen: batch
   * delete, refresh, sort and cancel.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDeleteGoodsInBatch;

  @NonNull
  public final TextView tvInvAdjMoreCancel;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSort;

  private ViewMoreInvAdjDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDeleteGoodsInBatch, @NonNull TextView tvInvAdjMoreCancel,
      @NonNull TextView tvRefresh, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.tvDeleteGoodsInBatch = tvDeleteGoodsInBatch;
    this.tvInvAdjMoreCancel = tvInvAdjMoreCancel;
    this.tvRefresh = tvRefresh;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreInvAdjDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreInvAdjDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so it picks up the parent's layout params; attaching needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_more_inv_adj_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreInvAdjDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the id of the view being looked up, so after a break it names the missing
    // view.
    missingId: {
      id = R.id.tv_delete_goods_in_batch;
      TextView tvDeleteGoodsInBatch = rootView.findViewById(id);
      if (tvDeleteGoodsInBatch == null) {
        break missingId;
      }

      id = R.id.tv_inv_adj_more_cancel;
      TextView tvInvAdjMoreCancel = rootView.findViewById(id);
      if (tvInvAdjMoreCancel == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewMoreInvAdjDetailBinding((FrameLayout) rootView, tvDeleteGoodsInBatch,
          tvInvAdjMoreCancel, tvRefresh, tvSort);
    }
    // Reported as a NullPointerException naming the resource, rather than a failure later at first
    // use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
