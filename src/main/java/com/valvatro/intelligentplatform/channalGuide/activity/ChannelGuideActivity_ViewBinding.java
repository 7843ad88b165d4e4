/*
 * Fills two tab labels on the channel guide screen from string resources after the shared toolbar
 * binding runs. No unbind override is needed: the labels are strings rather than views, so the
 * toolbar unbind covers every view reference.
 */
package com.valvatro.intelligentplatform.channalGuide.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;

public final class ChannelGuideActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  public ChannelGuideActivity_ViewBinding(ChannelGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChannelGuideActivity_ViewBinding(ChannelGuideActivity target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.tab1 = res.getString(R.string.guide_activity_update);
    target.tab2 = res.getString(R.string.guide_speech_art);
  }
}
