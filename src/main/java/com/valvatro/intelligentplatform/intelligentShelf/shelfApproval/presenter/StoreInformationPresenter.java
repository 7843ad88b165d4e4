/*
 * Holds the store and the shelf display for the store information view. Both are plain fields that
 * stay null until their setters are called, and nothing is loaded here.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;

/**
 * 店铺信息：门店与陈列单，供 FragmentStoreInfoBinding 绑定
 */
public class StoreInformationPresenter extends SPBasePresenter {
    private StoreInfoBean store;
    private ShelfDisplayBean shelfDisplay;

    public StoreInfoBean getStore() {
        return store;
    }

    public void setStore(StoreInfoBean store) {
        this.store = store;
    }

    public ShelfDisplayBean getShelfDisplay() {
        return shelfDisplay;
    }

    public void setShelfDisplay(ShelfDisplayBean shelfDisplay) {
        this.shelfDisplay = shelfDisplay;
    }
}
