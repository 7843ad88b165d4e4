/*
 * Message object carrying one ShelfDisplayBean. The field is public and also has a setter and a
 * getter, so either route reaches the same value.
 */
package com.valvatro.intelligentplatform.eventBus;

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;

public class ShelfDisplaySettingEvent {
    public ShelfDisplayBean shelfDisplayBean;

    public void setShelfDisplayBean(ShelfDisplayBean shelfDisplayBean) {
        this.shelfDisplayBean = shelfDisplayBean;
    }

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }
}
