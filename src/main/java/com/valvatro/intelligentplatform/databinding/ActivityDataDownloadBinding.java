/*
 * Holds the download button and the update-time text of the activity_data_download layout, with a
 * LinearLayout as the root. inflate builds the view tree and then calls bind, which looks up both
 * views by id. bind throws if either view is missing, so a returned instance never has a null
 * field.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ActivityDataDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final TextView tvwUpdateTime;

  private ActivityDataDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownload, @NonNull TextView tvwUpdateTime) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.tvwUpdateTime = tvwUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and attaching follows through addView. Because of
    // this, attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_data_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataDownloadBinding bind(@NonNull View rootView) {
    int id;
    // btn_download is checked first and tvw_update_time second. id keeps the last tried value, so
    // the exception names whichever of the two was missing first.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.tvw_update_time;
      TextView tvwUpdateTime = rootView.findViewById(id);
      if (tvwUpdateTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws a ClassCastException.
      return new ActivityDataDownloadBinding((LinearLayout) rootView, btnDownload, tvwUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
