/*
 * Holds one shelf display and derives views of it by floor: floor labels numbered from 1, and the
 * shelf detail entries whose floor matches a given value.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanarGraphPresenter extends SPBasePresenter {

    private ShelfDisplayBean shelfDisplayBean;
    private List<String> floorList = new ArrayList<>();

    public void setShelfDisplayBean(ShelfDisplayBean bean) {
        this.shelfDisplayBean = bean;
    }

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }

    /**
     * Labels are built lazily and only once; later calls return the same list even after a new
     * bean is set. Example: floorNum 3 gives "1层", "2层", "3层". A floorNum of zero or below leaves
     * the list empty, so it is rebuilt on the next call.
     */
    public List<String> getFloorList() {
        if (ListUtils.isEmptyList(floorList) && shelfDisplayBean != null) {
            int floorNum = shelfDisplayBean.getFloorNum();
            if (floorNum > 0) {
                for (int i = 0; i < floorNum; i++) {
                    floorList.add((i + 1) + "层");
                }
            }
        }

        return floorList;
    }

    /**
     * Returns null when there is no bean or no detail entries, otherwise a new list that may be
     * empty. The position is compared directly with getFloor(), with no offset applied.
     */
    public List<ShelfInfoBean> getShelfInfoListByFloor(int position) {
        if (shelfDisplayBean == null || ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
            return null;
        } else {
            List<ShelfInfoBean> list = new ArrayList<>();
            for (ShelfInfoBean shelfInfoBean : shelfDisplayBean.getShelfDetailList()) {
                //判断对应楼层
                if (shelfInfoBean.getFloor() == position) {
                    list.add(shelfInfoBean);
                }
            }

            return list;
        }
    }
}
