/*
 * Callbacks a channel-guide screen receives for a read-state result at a list position and for
 * loading speech art.
 */
package com.valvatro.intelligentplatform.channalGuide.iview;

public interface IChannelGuideView {
    void setIsRead(boolean isSuccess, int position);
    void getSpeechArt();
}
