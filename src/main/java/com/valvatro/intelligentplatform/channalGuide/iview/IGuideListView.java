/*
 * Callbacks a guide-list screen receives when a page of data arrives, which may be null, and when
 * the read state is known.
 */
package com.valvatro.intelligentplatform.channalGuide.iview;

import com.valvatro.intelligentplatform.channalGuide.bean.GuideListBean;

public interface IGuideListView {
    void getData(GuideListBean bean);
    void getReadBy();
}
