/*
 * Binds the children of the layout_subtitles_edit layout, whose root is a SubtitlesEditView, to
 * typed final fields. Both inflate overloads pass the inflated root to bind. bind resolves four
 * children by ID, each checked for null, and takes the SubtitlesEditView field from the root
 * itself. When a child is absent, bind throws with that child's resource name.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.mainpage.activtity.SubtitlesEditView;

public final class LayoutSubtitlesEditBinding implements ViewBinding {
  @NonNull
  private final SubtitlesEditView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPull;

  /**
   * Same object as rootView: bind fills both from the root, so getRoot() and this field are
   * interchangeable.
   */
  @NonNull
  public final SubtitlesEditView subtitlesEditView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FrameLayout vBg;

  private LayoutSubtitlesEditBinding(@NonNull SubtitlesEditView rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivPull,
      @NonNull SubtitlesEditView subtitlesEditView, @NonNull TextView tvContent,
      @NonNull FrameLayout vBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPull = ivPull;
    this.subtitlesEditView = subtitlesEditView;
    this.tvContent = tvContent;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public SubtitlesEditView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubtitlesEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubtitlesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's root. Without that, bind would
    // search the parent and cast it to SubtitlesEditView.
    View root = inflater.inflate(R.layout.layout_subtitles_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubtitlesEditBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that, after a break, the error path can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pull;
      ImageView ivPull = (ImageView) rootView.findViewById(id);
      if (ivPull == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root of another class throws ClassCastException
      // here, before tv_content and v_bg are even looked up.
      SubtitlesEditView subtitlesEditView = (SubtitlesEditView) rootView;

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_bg;
      FrameLayout vBg = (FrameLayout) rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every field passed to the
      // constructor is non-null.
      return new LayoutSubtitlesEditBinding((SubtitlesEditView) rootView, ivClose, ivPull,
          subtitlesEditView, tvContent, vBg);
    }
    // A missing v_bg, for example, produces "Missing required view with ID:
    // com.valvatro.intelligentplatform:id/v_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
