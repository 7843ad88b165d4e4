/*
 * Holds six values with plain getters and setters and, unlike the other beans in this package, no
 * data-binding base class or @Bindable getters. Views cannot observe changes to it, so any code
 * that needs a changed value must call the getter again.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean;

public class SearchApprovalBean {

    private String actionDate;
    private String storeCode;
    private String storeName;
    /**
     * An int with default 0, so an unset status cannot be told apart from an explicit 0.
     */
    private int approvalStatus;
    private String shelfDisplayId;
    private String title;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getActionDate() {
        return actionDate;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getShelfDisplayId() {
        return shelfDisplayId;
    }

    public void setShelfDisplayId(String shelfDisplayId) {
        this.shelfDisplayId = shelfDisplayId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
