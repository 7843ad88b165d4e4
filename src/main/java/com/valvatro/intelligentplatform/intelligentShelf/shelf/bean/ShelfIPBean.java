/*
 * A plain Serializable bean describing an IP entry tied to a shelf by code and name, with a type,
 * an edit proportion and a remark. The static search filters a list of these beans by IP name.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import com.valvatro.minisolibrary.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class: 货架 IP 类
 */
public class ShelfIPBean implements Serializable {
    private String ipCode;
    private String ipName;
    private int type;
    private String shelfCode;
    private String shelfName;
    private int editProportion;
    private String shelfDetailRemark;

    public String getIpCode() {
        return ipCode;
    }

    public void setIpCode(String ipCode) {
        this.ipCode = ipCode;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public String getShelfName() {
        return shelfName;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public int getEditProportion() {
        return editProportion;
    }

    public void setEditProportion(int editProportion) {
        this.editProportion = editProportion;
    }

    public String getShelfDetailRemark() {
        return shelfDetailRemark;
    }

    public void setShelfDetailRemark(String shelfDetailRemark) {
        this.shelfDetailRemark = shelfDetailRemark;
    }

    /**
     * 按 IP 名称模糊搜索
     */
    public static List<ShelfIPBean> search(String keyword, List<ShelfIPBean> data) {
        // A fresh list is returned in every case: it is empty for null or empty input, and matches
        // keep their input order.
        List<ShelfIPBean> filterList = new ArrayList<>();
        if (!ListUtils.isEmptyList(data)) {
            for (ShelfIPBean bean : data) {
                // This is a case-sensitive substring match: keyword "ab" keeps "cab" but not "AB".
                // Beans without a name are skipped, and a null keyword makes contains throw once a
                // named bean is reached.
                if (bean.getIpName() != null && bean.getIpName().contains(keyword)) {
                    filterList.add(bean);
                }
            }
        }
        return filterList;
    }
}
