/*
 * Reports the outcome of a store search and of the lookup that follows it.
 */
package com.valvatro.intelligentplatform.subclass.iview;

public interface ISearchSubclassView {
    void queryApprovalByCode(boolean isSuccess);

    void queryStoreBySearchRes(boolean isSuccess);
}
