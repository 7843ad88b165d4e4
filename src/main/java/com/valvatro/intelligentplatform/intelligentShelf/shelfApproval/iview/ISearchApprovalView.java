/*
 * Receives success flags for the text store search and for the approval lookup by store code.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.iview;

public interface ISearchApprovalView {

    void queryStoreBySearchRes(boolean isSuccess);

    void queryApprovalByCode(boolean isSuccess);
}
