/*
 * Holds non-null references to the views of the fragment_me layout, whose root is a FrameLayout.
 * The inflate overloads inflate the layout and hand the root to bind. bind finds the eleven child
 * views by id in order and either builds the binding or throws, naming the first missing id. Three
 * of the text fields are typed MarqueTextView rather than TextView, so the views behind those ids
 * must be of that class.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.MarqueTextView;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLoginOut;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llDataDownload;

  @NonNull
  public final LinearLayout llMessageSetting;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final MarqueTextView tvDes;

  @NonNull
  public final MarqueTextView tvName;

  @NonNull
  public final MarqueTextView tvRole;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so that only bind, after its null checks, can create a binding; arguments are stored
   * unchanged.
   */
  private FragmentMeBinding(@NonNull FrameLayout rootView, @NonNull Button btnLoginOut,
      @NonNull RoundedImageView ivImage, @NonNull LinearLayout llCache,
      @NonNull LinearLayout llDataDownload, @NonNull LinearLayout llMessageSetting,
      @NonNull LinearLayout llVersion, @NonNull TextView tvCache, @NonNull MarqueTextView tvDes,
      @NonNull MarqueTextView tvName, @NonNull MarqueTextView tvRole, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.ivImage = ivImage;
    this.llCache = llCache;
    this.llDataDownload = llDataDownload;
    this.llMessageSetting = llMessageSetting;
    this.llVersion = llVersion;
    this.tvCache = tvCache;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind, the top of the tree that holds every field.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; root layout attributes that need a container to be
    // read are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root instead of the parent; the
    // optional attach below keeps that root available for bind.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from btn_login_out to tv_version; the first null stops the rest, so only that id
   * appears in the exception. A view found with the wrong class fails its assignment with
   * ClassCastException instead.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup so the code after the block knows which view was
    // missing.
    missingId: {
      id = R.id.btn_login_out;
      Button btnLoginOut = rootView.findViewById(id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_cache;
      LinearLayout llCache = rootView.findViewById(id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.ll_data_download;
      LinearLayout llDataDownload = rootView.findViewById(id);
      if (llDataDownload == null) {
        break missingId;
      }

      id = R.id.ll_message_setting;
      LinearLayout llMessageSetting = rootView.findViewById(id);
      if (llMessageSetting == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = rootView.findViewById(id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_des;
      MarqueTextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      MarqueTextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once all lookups pass; any other root type throws
      // ClassCastException here.
      return new FragmentMeBinding((FrameLayout) rootView, btnLoginOut, ivImage, llCache,
          llDataDownload, llMessageSetting, llVersion, tvCache, tvDes, tvName, tvRole, tvVersion);
    }
    // Only a break reaches this line; the id is resolved to its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
