/*
 * Binds the fragment_info_collect_list layout, a ConstraintLayout root with six required views:
 * two ImageViews, a RecyclerView, a SmartRefreshLayout, an EditText and a plain View. bind
 * resolves each by id in declaration order and returns a binding only when all six exist. inflate
 * builds the tree, optionally adds it to a parent, then calls bind.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentInfoCollectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcSearch;

  @NonNull
  public final ImageView ivSearchClean;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final EditText tvSearchText;

  /**
   * Typed as plain View, so any view class carrying v_search_bar_bg satisfies this binding.
   */
  @NonNull
  public final View vSearchBarBg;

  private FragmentInfoCollectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcSearch, @NonNull ImageView ivSearchClean, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl, @NonNull EditText tvSearchText, @NonNull View vSearchBarBg) {
    this.rootView = rootView;
    this.imgIcSearch = imgIcSearch;
    this.ivSearchClean = ivSearchClean;
    this.rv = rv;
    this.srl = srl;
    this.tvSearchText = tvSearchText;
    this.vSearchBarBg = vSearchBarBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned rather than the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_info_collect_list, parent, false);
    // addView on a null parent fails, so a true flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoCollectListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its resource id kept in id.
    int id;
    missingId: {
      // The first id checked. If img_ic_search is missing, the exception names it and nothing else
      // is looked up.
      id = R.id.img_ic_search;
      ImageView imgIcSearch = rootView.findViewById(id);
      if (imgIcSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_clean;
      ImageView ivSearchClean = rootView.findViewById(id);
      if (ivSearchClean == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_search_text;
      // Despite the tv prefix, this view is assigned to EditText, so the layout must declare an
      // EditText or a subclass of it, or ClassCastException is thrown.
      EditText tvSearchText = rootView.findViewById(id);
      if (tvSearchText == null) {
        break missingId;
      }

      id = R.id.v_search_bar_bg;
      // No cast can fail here because the target type is View; only absence of the id stops the
      // bind.
      View vSearchBarBg = rootView.findViewById(id);
      if (vSearchBarBg == null) {
        break missingId;
      }

      // Returned only after all six lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new FragmentInfoCollectListBinding((ConstraintLayout) rootView, imgIcSearch,
          ivSearchClean, rv, srl, tvSearchText, vSearchBarBg);
    }
    // Turns the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
