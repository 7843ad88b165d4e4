/*
 * Inflates the message settings layout and keeps typed references to its twenty-five required
 * descendants: six CheckBoxes, two nested ConstraintLayouts, eleven TextViews and six plain Views.
 * Both inflate overloads end in bind. bind searches the root's subtree for each id in a fixed
 * order, stops at the first id that is not found, and reports it in a NullPointerException. Only
 * when every lookup succeeds does it call the private constructor. The resulting object keeps no
 * state beyond these final references. It reads and sets no checked or text values, so the views
 * show whatever the layout declares until the calling code changes them.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ActivitySettingMessageBinding implements ViewBinding {
  /**
   * Kept as the ConstraintLayout type that the cast in bind produces, so getRoot can return the
   * specific class without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six CheckBox fields are plain references. Listeners and checked state are left to whoever
   * holds this binding, and the binding never reads them back.
   */
  @NonNull
  public final CheckBox cbxInfoCollect;

  @NonNull
  public final CheckBox cbxOmniChannelGuidance;

  @NonNull
  public final CheckBox cbxOmniChannelWarReport;

  @NonNull
  public final CheckBox cbxSetShelfVisible;

  @NonNull
  public final CheckBox cbxSetVibrateRemind;

  @NonNull
  public final CheckBox cbxSetVoiceRemind;

  /**
   * These two fields are ConstraintLayouts nested inside the root, separate from rootView itself.
   * Each is found by its own id, not by position.
   */
  @NonNull
  public final ConstraintLayout clrRemindWay;

  @NonNull
  public final ConstraintLayout clrShelfVisible;

  @NonNull
  public final TextView tvNewRemind;

  @NonNull
  public final TextView tvwInfoCollect;

  @NonNull
  public final TextView tvwMainPageTip;

  /**
   * This field uses the same id as a field in the settings screen binding. That causes no clash,
   * because each bind searches only under the root it is given.
   */
  @NonNull
  public final TextView tvwMsgSetting;

  @NonNull
  public final TextView tvwMsgSettingRemindTip;

  @NonNull
  public final TextView tvwOmniChannelGuidance;

  @NonNull
  public final TextView tvwOmniChannelWarReport;

  @NonNull
  public final TextView tvwRemindWayTip;

  @NonNull
  public final TextView tvwShelfVisible;

  @NonNull
  public final TextView tvwVibrateRemind;

  @NonNull
  public final TextView tvwVoiceRemind;

  /**
   * view through view5 are only required to exist; their declared type is View, so any widget
   * class with these ids satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private, so bind is the only path to an instance, and every argument arrives already checked
   * as non-null.
   */
  private ActivitySettingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbxInfoCollect, @NonNull CheckBox cbxOmniChannelGuidance,
      @NonNull CheckBox cbxOmniChannelWarReport, @NonNull CheckBox cbxSetShelfVisible,
      @NonNull CheckBox cbxSetVibrateRemind, @NonNull CheckBox cbxSetVoiceRemind,
      @NonNull ConstraintLayout clrRemindWay, @NonNull ConstraintLayout clrShelfVisible,
      @NonNull TextView tvNewRemind, @NonNull TextView tvwInfoCollect,
      @NonNull TextView tvwMainPageTip, @NonNull TextView tvwMsgSetting,
      @NonNull TextView tvwMsgSettingRemindTip, @NonNull TextView tvwOmniChannelGuidance,
      @NonNull TextView tvwOmniChannelWarReport, @NonNull TextView tvwRemindWayTip,
      @NonNull TextView tvwShelfVisible, @NonNull TextView tvwVibrateRemind,
      @NonNull TextView tvwVoiceRemind, @NonNull View view, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.cbxInfoCollect = cbxInfoCollect;
    this.cbxOmniChannelGuidance = cbxOmniChannelGuidance;
    this.cbxOmniChannelWarReport = cbxOmniChannelWarReport;
    this.cbxSetShelfVisible = cbxSetShelfVisible;
    this.cbxSetVibrateRemind = cbxSetVibrateRemind;
    this.cbxSetVoiceRemind = cbxSetVoiceRemind;
    this.clrRemindWay = clrRemindWay;
    this.clrShelfVisible = clrShelfVisible;
    this.tvNewRemind = tvNewRemind;
    this.tvwInfoCollect = tvwInfoCollect;
    this.tvwMainPageTip = tvwMainPageTip;
    this.tvwMsgSetting = tvwMsgSetting;
    this.tvwMsgSettingRemindTip = tvwMsgSettingRemindTip;
    this.tvwOmniChannelGuidance = tvwOmniChannelGuidance;
    this.tvwOmniChannelWarReport = tvwOmniChannelWarReport;
    this.tvwRemindWayTip = tvwRemindWayTip;
    this.tvwShelfVisible = tvwShelfVisible;
    this.tvwVibrateRemind = tvwVibrateRemind;
    this.tvwVoiceRemind = tvwVoiceRemind;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params; the caller is expected to add getRoot
    // to a container, or set it as content, itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns this layout's own root rather than
    // the parent. The parent is passed only to size layout params, and attachment happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_setting_message, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Twenty-five lookups run in field order. If, say, only tvw_voice_remind is absent, the first
    // nineteen succeed, id ends as R.id.tvw_voice_remind, and the view, view1 to view5 lookups are
    // never run.
    missingId: {
      id = R.id.cbx_info_collect;
      // findViewById is generic, so if a view with this id exists but is not a CheckBox, the
      // assignment throws ClassCastException; the null check only catches an absent id.
      CheckBox cbxInfoCollect = rootView.findViewById(id);
      if (cbxInfoCollect == null) {
        break missingId;
      }

      id = R.id.cbx_omni_channel_guidance;
      CheckBox cbxOmniChannelGuidance = rootView.findViewById(id);
      if (cbxOmniChannelGuidance == null) {
        break missingId;
      }

      id = R.id.cbx_omni_channel_war_report;
      CheckBox cbxOmniChannelWarReport = rootView.findViewById(id);
      if (cbxOmniChannelWarReport == null) {
        break missingId;
      }

      id = R.id.cbx_set_shelf_visible;
      CheckBox cbxSetShelfVisible = rootView.findViewById(id);
      if (cbxSetShelfVisible == null) {
        break missingId;
      }

      id = R.id.cbx_set_vibrate_remind;
      CheckBox cbxSetVibrateRemind = rootView.findViewById(id);
      if (cbxSetVibrateRemind == null) {
        break missingId;
      }

      id = R.id.cbx_set_voice_remind;
      CheckBox cbxSetVoiceRemind = rootView.findViewById(id);
      if (cbxSetVoiceRemind == null) {
        break missingId;
      }

      id = R.id.clr_remind_way;
      ConstraintLayout clrRemindWay = rootView.findViewById(id);
      if (clrRemindWay == null) {
        break missingId;
      }

      id = R.id.clr_shelf_visible;
      ConstraintLayout clrShelfVisible = rootView.findViewById(id);
      if (clrShelfVisible == null) {
        break missingId;
      }

      id = R.id.tv_new_remind;
      TextView tvNewRemind = rootView.findViewById(id);
      if (tvNewRemind == null) {
        break missingId;
      }

      id = R.id.tvw_info_collect;
      TextView tvwInfoCollect = rootView.findViewById(id);
      if (tvwInfoCollect == null) {
        break missingId;
      }

      id = R.id.tvw_main_page_tip;
      TextView tvwMainPageTip = rootView.findViewById(id);
      if (tvwMainPageTip == null) {
        break missingId;
      }

      id = R.id.tvw_msg_setting;
      TextView tvwMsgSetting = rootView.findViewById(id);
      if (tvwMsgSetting == null) {
        break missingId;
      }

      id = R.id.tvw_msg_setting_remind_tip;
      TextView tvwMsgSettingRemindTip = rootView.findViewById(id);
      if (tvwMsgSettingRemindTip == null) {
        break missingId;
      }

      id = R.id.tvw_omni_channel_guidance;
      TextView tvwOmniChannelGuidance = rootView.findViewById(id);
      if (tvwOmniChannelGuidance == null) {
        break missingId;
      }

      id = R.id.tvw_omni_channel_war_report;
      TextView tvwOmniChannelWarReport = rootView.findViewById(id);
      if (tvwOmniChannelWarReport == null) {
        break missingId;
      }

      id = R.id.tvw_remind_way_tip;
      TextView tvwRemindWayTip = rootView.findViewById(id);
      if (tvwRemindWayTip == null) {
        break missingId;
      }

      id = R.id.tvw_shelf_visible;
      TextView tvwShelfVisible = rootView.findViewById(id);
      if (tvwShelfVisible == null) {
        break missingId;
      }

      id = R.id.tvw_vibrate_remind;
      TextView tvwVibrateRemind = rootView.findViewById(id);
      if (tvwVibrateRemind == null) {
        break missingId;
      }

      id = R.id.tvw_voice_remind;
      TextView tvwVoiceRemind = rootView.findViewById(id);
      if (tvwVoiceRemind == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // This point is reached only when all twenty-five references are non-null. The cast then
      // requires the layout's top element to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ActivitySettingMessageBinding((ConstraintLayout) rootView, cbxInfoCollect,
          cbxOmniChannelGuidance, cbxOmniChannelWarReport, cbxSetShelfVisible, cbxSetVibrateRemind,
          cbxSetVoiceRemind, clrRemindWay, clrShelfVisible, tvNewRemind, tvwInfoCollect,
          tvwMainPageTip, tvwMsgSetting, tvwMsgSettingRemindTip, tvwOmniChannelGuidance,
          tvwOmniChannelWarReport, tvwRemindWayTip, tvwShelfVisible, tvwVibrateRemind,
          tvwVoiceRemind, view, view1, view2, view3, view4, view5);
    }
    // getResourceName turns the failing int id into its package:type/name text so the message
    // identifies the view. The String reuses the label's name, which is legal because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
