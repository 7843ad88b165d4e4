/*
 * Looks up five required child views of one function tile layout and holds them with its root.
 * inflate creates the view from R.layout.view_main_function_item, optionally adds it to a parent,
 * and hands it to bind. bind checks each ID in a fixed order and either builds the holder or
 * throws a NullPointerException naming the first ID not found. Callers then reach the icon, name,
 * badge, badge count and red point views through the public fields.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
public final class ViewMainFunctionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFunctionBadge;

  @NonNull
  public final ImageView imgFunctionIcon;

  @NonNull
  public final ImageView imgRedPoint;

  @NonNull
  public final TextView tvFunctionBadgeCount;

  @NonNull
  public final TextView tvFunctionName;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private ViewMainFunctionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFunctionBadge, @NonNull ImageView imgFunctionIcon,
      @NonNull ImageView imgRedPoint, @NonNull TextView tvFunctionBadgeCount,
      @NonNull TextView tvFunctionName) {
    this.rootView = rootView;
    this.imgFunctionBadge = imgFunctionBadge;
    this.imgFunctionIcon = imgFunctionIcon;
    this.imgRedPoint = imgRedPoint;
    this.tvFunctionBadgeCount = tvFunctionBadgeCount;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root gets no layout parameters from one.
   */
  @NonNull
  public static ViewMainFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still using the parent's
    // layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_main_function_item, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate, provided it is a
   * ConstraintLayout holding all five IDs.
   */
  @NonNull
  public static ViewMainFunctionItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The order of lookups decides which ID is reported when several are absent; here
    // img_function_badge is checked first.
    missingId: {
      id = R.id.img_function_badge;
      ImageView imgFunctionBadge = rootView.findViewById(id);
      if (imgFunctionBadge == null) {
        break missingId;
      }

      id = R.id.img_function_icon;
      ImageView imgFunctionIcon = rootView.findViewById(id);
      if (imgFunctionIcon == null) {
        break missingId;
      }

      id = R.id.img_red_point;
      ImageView imgRedPoint = rootView.findViewById(id);
      if (imgRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_function_badge_count;
      TextView tvFunctionBadgeCount = rootView.findViewById(id);
      if (tvFunctionBadgeCount == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      TextView tvFunctionName = rootView.findViewById(id);
      if (tvFunctionName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ViewMainFunctionItemBinding((ConstraintLayout) rootView, imgFunctionBadge,
          imgFunctionIcon, imgRedPoint, tvFunctionBadgeCount, tvFunctionName);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
