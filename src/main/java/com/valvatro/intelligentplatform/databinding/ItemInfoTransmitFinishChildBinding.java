/*
 * Binds the item_info_transmit_finish_child layout, whose LinearLayoutCompat root holds a single
 * name text view. inflate passes the root to bind, which returns the binding or throws if tv_name
 * is absent.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemInfoTransmitFinishChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvName;

  private ItemInfoTransmitFinishChildBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoTransmitFinishChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoTransmitFinishChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens through addView so that bind
    // always receives the item root.
    View root = inflater.inflate(R.layout.item_info_transmit_finish_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoTransmitFinishChildBinding bind(@NonNull View rootView) {
    // With only one child to find, a single check replaces the labeled block used by the larger
    // bindings, and it throws with tv_name's resource name when the view is absent.
    int id = R.id.tv_name;
    TextView tvName = rootView.findViewById(id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
    return new ItemInfoTransmitFinishChildBinding((LinearLayoutCompat) rootView, tvName);
  }
}
