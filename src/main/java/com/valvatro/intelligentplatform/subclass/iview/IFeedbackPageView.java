/*
 * Reports whether a feedback page load succeeded and which list flag it served.
 */
package com.valvatro.intelligentplatform.subclass.iview;

public interface IFeedbackPageView {
    void getFeedbackList(boolean isSuccess, int flag);
}
