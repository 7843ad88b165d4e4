/*
 * Receives loaded feedback detail data and the result of a save or commit, tagged by action type.
 */
package com.valvatro.intelligentplatform.subclass.iview;

import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;

public interface ISubclassFeedbackDetailView {
    void getDetailList(SubclassFeedbackDetailListBean data);

    void saveOrCommitResult(int actionType, boolean isSuccess);
}
