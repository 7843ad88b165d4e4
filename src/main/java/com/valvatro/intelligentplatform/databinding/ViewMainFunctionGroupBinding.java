package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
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
public final class ViewMainFunctionGroupBinding implements ViewBinding {
  /**
   * View binding for the function group layout: a title over a grid of functions.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout glFunctionGroup;

  @NonNull
  public final TextView vTitle;

  private ViewMainFunctionGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout glFunctionGroup, @NonNull TextView vTitle) {
    this.rootView = rootView;
    this.glFunctionGroup = glFunctionGroup;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainFunctionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainFunctionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the root receives the parent's layout params, then adds it by
    // hand when asked; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_main_function_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainFunctionGroupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each lookup records its id first so the exception can name the view that was not found.
    missingId: {
      id = R.id.gl_function_group;
      GridLayout glFunctionGroup = rootView.findViewById(id);
      if (glFunctionGroup == null) {
        break missingId;
      }

      id = R.id.v_title;
      TextView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewMainFunctionGroupBinding((ConstraintLayout) rootView, glFunctionGroup, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
