/*
 * Holds one approval log entry for data binding: its approval status, who received and who handled
 * it, the message and comment, and several date strings. Each field has a plain setter and a
 * @Bindable getter; @Bindable only generates a binding id for the getter, and no setter here
 * raises a change event.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ApprovalLogListBean extends BaseObservable {

    /**
     * Starts at 0 until set, so an entry with no status set reads the same as one given status 0.
     */
    private int approvalStatus;
    private String createdDate;
    private String handleBy;
    private String handleDate;
    /**
     * Kept as a raw int with default 0; nothing in this class interprets its values.
     */
    private int isDelete;
    private String logId;
    private String message;
    private String receiveBy;
    private String shelfDisplayId;
    private String updatedDate;
    private String comment;

    /**
     * Setters only assign. A view bound to these getters sees a new value only when its binding is
     * evaluated again, not at the moment of the set.
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @Bindable
    public String getCreatedDate() {
        return createdDate;
    }

    public void setHandleBy(String handleBy) {
        this.handleBy = handleBy;
    }

    @Bindable
    public String getHandleBy() {
        return handleBy;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    @Bindable
    public String getHandleDate() {
        return handleDate;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    @Bindable
    public int getIsDelete() {
        return isDelete;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    @Bindable
    public String getLogId() {
        return logId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    public void setReceiveBy(String receiveBy) {
        this.receiveBy = receiveBy;
    }

    @Bindable
    public String getReceiveBy() {
        return receiveBy;
    }

    public void setShelfDisplayId(String shelfDisplayId) {
        this.shelfDisplayId = shelfDisplayId;
    }

    @Bindable
    public String getShelfDisplayId() {
        return shelfDisplayId;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Bindable
    public String getUpdatedDate() {
        return updatedDate;
    }


    public void setComment(String comment) {
        this.comment = comment;
    }

    @Bindable
    public String getComment() {
        return comment;
    }

    /**
     * Same pattern as the other fields, with the getter placed before the setter.
     */
    @Bindable
    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }
}
