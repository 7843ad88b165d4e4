/*
 * Binds the fragment_pdf layout, a ConstraintLayout holding two library views: a
 * SubsamplingScaleImageView and a PDFView. bind looks both up by id and either returns the binding
 * or throws with the first missing id. The inflate overloads inflate the layout and delegate to
 * bind.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.barteksc.pdfviewer.PDFView;
import com.valvatro.intelligentplatform.R;

public final class FragmentPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final PDFView pdf;

  private FragmentPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView imageView, @NonNull PDFView pdf) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pdf = pdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root; attaching, when
    // asked, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * imageView is checked before pdf, so if both are missing the message names imageView. The root
   * must be a ConstraintLayout, which the cast after both lookups enforces.
   */
  @NonNull
  public static FragmentPdfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      SubsamplingScaleImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pdf;
      PDFView pdf = rootView.findViewById(id);
      if (pdf == null) {
        break missingId;
      }

      return new FragmentPdfBinding((ConstraintLayout) rootView, imageView, pdf);
    }
    // Reached only by a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
