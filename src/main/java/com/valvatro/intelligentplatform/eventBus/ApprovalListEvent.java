/*
 * Message object holding a single public int status that receivers read directly.
 */
package com.valvatro.intelligentplatform.eventBus;

public class ApprovalListEvent {
    public int status;//审批列表状态
    public ApprovalListEvent(){

    }
}
