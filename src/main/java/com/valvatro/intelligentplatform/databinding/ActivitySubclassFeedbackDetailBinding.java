/*
 * Binds the views of the activity_subclass_feedback_detail layout to typed final fields, so
 * callers reach them without making their own findViewById calls. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up every required id under that root,
 * casts each result to its declared widget type and hands them all to the private constructor in
 * one call. The first id not found ends the lookups and raises a NullPointerException that carries
 * that id's resource name, so a partly filled binding is never returned. Instances hold no other
 * state, and each field is set once at construction.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;

public final class ActivitySubclassFeedbackDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view object passed to bind, cast to
   * RelativeLayout, so bind fails with a ClassCastException if the layout's root has any other
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button commitSubclassBtn;

  @NonNull
  public final Button editNeedBtn;

  @NonNull
  public final Button editUnneedBtn;

  @NonNull
  public final Button editUnneedFutureBtn;

  @NonNull
  public final LinearLayout functionLl;

  @NonNull
  public final ConstraintLayout needListCl;

  @NonNull
  public final Button saveSubclassBtn;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and rootView always
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout subclassFeedbackListCl;

  /**
   * This field and the eleven after it form three groups of the same shape: a ConstraintLayout, a
   * number TextView, a ClassCalibrationRecycleView and a title TextView. Each view is found
   * independently under the root, and the binding does not tie the groups together.
   */
  @NonNull
  public final ConstraintLayout subclassNeedCl;

  @NonNull
  public final TextView subclassNeedNumberTv;

  @NonNull
  public final ClassCalibrationRecycleView subclassNeedRv;

  @NonNull
  public final TextView subclassNeedTitleTv;

  @NonNull
  public final ConstraintLayout subclassUnneedCl;

  @NonNull
  public final ConstraintLayout subclassUnneedFutureCl;

  @NonNull
  public final TextView subclassUnneedFutureNumberTv;

  @NonNull
  public final ClassCalibrationRecycleView subclassUnneedFutureRv;

  @NonNull
  public final TextView subclassUnneedFutureTitleTv;

  @NonNull
  public final TextView subclassUnneedNumberTv;

  @NonNull
  public final ClassCalibrationRecycleView subclassUnneedRv;

  @NonNull
  public final TextView subclassUnneedTitleTv;

  @NonNull
  public final ConstraintLayout unneedFutureListCl;

  @NonNull
  public final ConstraintLayout unneedListCl;

  /**
   * Private, so the only way to get an instance is bind, which passes arguments it has already
   * checked for null. Many parameters share a type, so a swap in the argument order in bind would
   * still compile; the order there must match this list exactly.
   */
  private ActivitySubclassFeedbackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button commitSubclassBtn, @NonNull Button editNeedBtn,
      @NonNull Button editUnneedBtn, @NonNull Button editUnneedFutureBtn,
      @NonNull LinearLayout functionLl, @NonNull ConstraintLayout needListCl,
      @NonNull Button saveSubclassBtn, @NonNull RelativeLayout subclassFeedbackListCl,
      @NonNull ConstraintLayout subclassNeedCl, @NonNull TextView subclassNeedNumberTv,
      @NonNull ClassCalibrationRecycleView subclassNeedRv, @NonNull TextView subclassNeedTitleTv,
      @NonNull ConstraintLayout subclassUnneedCl,
      @NonNull ConstraintLayout subclassUnneedFutureCl,
      @NonNull TextView subclassUnneedFutureNumberTv,
      @NonNull ClassCalibrationRecycleView subclassUnneedFutureRv,
      @NonNull TextView subclassUnneedFutureTitleTv, @NonNull TextView subclassUnneedNumberTv,
      @NonNull ClassCalibrationRecycleView subclassUnneedRv,
      @NonNull TextView subclassUnneedTitleTv, @NonNull ConstraintLayout unneedFutureListCl,
      @NonNull ConstraintLayout unneedListCl) {
    this.rootView = rootView;
    this.commitSubclassBtn = commitSubclassBtn;
    this.editNeedBtn = editNeedBtn;
    this.editUnneedBtn = editUnneedBtn;
    this.editUnneedFutureBtn = editUnneedFutureBtn;
    this.functionLl = functionLl;
    this.needListCl = needListCl;
    this.saveSubclassBtn = saveSubclassBtn;
    this.subclassFeedbackListCl = subclassFeedbackListCl;
    this.subclassNeedCl = subclassNeedCl;
    this.subclassNeedNumberTv = subclassNeedNumberTv;
    this.subclassNeedRv = subclassNeedRv;
    this.subclassNeedTitleTv = subclassNeedTitleTv;
    this.subclassUnneedCl = subclassUnneedCl;
    this.subclassUnneedFutureCl = subclassUnneedFutureCl;
    this.subclassUnneedFutureNumberTv = subclassUnneedFutureNumberTv;
    this.subclassUnneedFutureRv = subclassUnneedFutureRv;
    this.subclassUnneedFutureTitleTv = subclassUnneedFutureTitleTv;
    this.subclassUnneedNumberTv = subclassUnneedNumberTv;
    this.subclassUnneedRv = subclassUnneedRv;
    this.subclassUnneedTitleTv = subclassUnneedTitleTv;
    this.unneedFutureListCl = unneedFutureListCl;
    this.unneedListCl = unneedListCl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivitySubclassFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater ignores the root's layout_* attributes, and the root is not
    // added anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubclassFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // View is the layout's own root rather than the parent. A non-null parent still lets the
    // inflater build layout params of the parent's type. The parent must be non-null whenever
    // attachToParent is true, or addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_subclass_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws only after the root has already been
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubclassFeedbackDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup break out with id still holding the id that failed,
    // skipping the return and reaching the throw below. For example, if edit_need_btn is absent,
    // the first lookup succeeds, id becomes R.id.edit_need_btn, findViewById returns null and
    // control jumps to the throw.
    missingId: {
      // Lookups run in alphabetical order of field name. findViewById searches the root and its
      // descendants, and if a view with this id exists but is not a Button, the cast throws
      // ClassCastException instead.
      id = R.id.commit_subclass_btn;
      Button commitSubclassBtn = (Button) rootView.findViewById(id);
      if (commitSubclassBtn == null) {
        break missingId;
      }

      id = R.id.edit_need_btn;
      Button editNeedBtn = (Button) rootView.findViewById(id);
      if (editNeedBtn == null) {
        break missingId;
      }

      id = R.id.edit_unneed_btn;
      Button editUnneedBtn = (Button) rootView.findViewById(id);
      if (editUnneedBtn == null) {
        break missingId;
      }

      id = R.id.edit_unneed_future_btn;
      Button editUnneedFutureBtn = (Button) rootView.findViewById(id);
      if (editUnneedFutureBtn == null) {
        break missingId;
      }

      id = R.id.function_ll;
      LinearLayout functionLl = (LinearLayout) rootView.findViewById(id);
      if (functionLl == null) {
        break missingId;
      }

      id = R.id.need_list_cl;
      ConstraintLayout needListCl = (ConstraintLayout) rootView.findViewById(id);
      if (needListCl == null) {
        break missingId;
      }

      id = R.id.save_subclass_btn;
      Button saveSubclassBtn = (Button) rootView.findViewById(id);
      if (saveSubclassBtn == null) {
        break missingId;
      }

      // The root itself fills this field, so no id is checked here. If the layout root were not a
      // RelativeLayout, this cast would fail before any later lookup.
      RelativeLayout subclassFeedbackListCl = (RelativeLayout) rootView;

      id = R.id.subclass_need_cl;
      ConstraintLayout subclassNeedCl = (ConstraintLayout) rootView.findViewById(id);
      if (subclassNeedCl == null) {
        break missingId;
      }

      id = R.id.subclass_need_number_tv;
      TextView subclassNeedNumberTv = (TextView) rootView.findViewById(id);
      if (subclassNeedNumberTv == null) {
        break missingId;
      }

      id = R.id.subclass_need_rv;
      ClassCalibrationRecycleView subclassNeedRv = (ClassCalibrationRecycleView) rootView.findViewById(id);
      if (subclassNeedRv == null) {
        break missingId;
      }

      id = R.id.subclass_need_title_tv;
      TextView subclassNeedTitleTv = (TextView) rootView.findViewById(id);
      if (subclassNeedTitleTv == null) {
        break missingId;
      }

      id = R.id.subclass_unneed_cl;
      ConstraintLayout subclassUnneedCl = (ConstraintLayout) rootView.findViewById(id);
      if (subclassUnneedCl == null) {
        break missingId;
      }

      id = R.id.subclass_unneed_future_cl;
      ConstraintLayout subclassUnneedFutureCl = (ConstraintLayout) rootView.findViewById(id);
      if (subclassUnneedFutureCl == null) {
        break missingId;
      }

      id = R.id.subclass_unneed_future_number_tv;
      TextView subclassUnneedFutureNumberTv = (TextView) rootView.findViewById(id);
      if (subclassUnneedFutureNumberTv == null) {
        break missingId;
      }

      id = R.id.subclass_unneed_future_rv;
      ClassCalibrationRecycleView subclassUnneedFutureRv = (ClassCalibrationRecycleView) rootView.findViewById(id);
      if (subclassUnneedFutureRv == null) {
        break missingId;
      }

      id = R.id.subclass_unneed_future_title_tv;
      TextView subclassUnneedFutureTitleTv = (TextView) rootView.findViewById(id);
      if (subclassUnneedFutureTitleTv == null) {
        break missingId;
      }

      id = R.id.subclass_unneed_number_tv;
      TextView subclassUnneedNumberTv = (TextView) rootView.findViewById(id);
      if (subclassUnneedNumberTv == null) {
        break missingId;
      }

      id = R.id.subclass_unneed_rv;
      ClassCalibrationRecycleView subclassUnneedRv = (ClassCalibrationRecycleView) rootView.findViewById(id);
      if (subclassUnneedRv == null) {
        break missingId;
      }

      id = R.id.subclass_unneed_title_tv;
      TextView subclassUnneedTitleTv = (TextView) rootView.findViewById(id);
      if (subclassUnneedTitleTv == null) {
        break missingId;
      }

      id = R.id.unneed_future_list_cl;
      ConstraintLayout unneedFutureListCl = (ConstraintLayout) rootView.findViewById(id);
      if (unneedFutureListCl == null) {
        break missingId;
      }

      id = R.id.unneed_list_cl;
      ConstraintLayout unneedListCl = (ConstraintLayout) rootView.findViewById(id);
      if (unneedListCl == null) {
        break missingId;
      }

      // Reached only when all 21 lookups found a view. The root is cast again for the rootView
      // parameter, so rootView and subclassFeedbackListCl receive the same object.
      return new ActivitySubclassFeedbackDetailBinding((RelativeLayout) rootView, commitSubclassBtn,
          editNeedBtn, editUnneedBtn, editUnneedFutureBtn, functionLl, needListCl, saveSubclassBtn,
          subclassFeedbackListCl, subclassNeedCl, subclassNeedNumberTv, subclassNeedRv,
          subclassNeedTitleTv, subclassUnneedCl, subclassUnneedFutureCl,
          subclassUnneedFutureNumberTv, subclassUnneedFutureRv, subclassUnneedFutureTitleTv,
          subclassUnneedNumberTv, subclassUnneedRv, subclassUnneedTitleTv, unneedFutureListCl,
          unneedListCl);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, for
    // example a name ending in id/unneed_list_cl when that id was the first not found. Only the
    // first missing id in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
