package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import com.valvatro.minisolibrary.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * An IP (licensed brand) that a shelf can be given.
 */
public class ShelfIPBean implements Serializable {
    private String ipCode;
    private String ipName;

    /**
     * The IPs whose name matches keyword (a regular expression).
     */
    public static List<ShelfIPBean> search(String keyword, List<ShelfIPBean> data) {
        List<ShelfIPBean> filterList = new ArrayList<>();
        if (!ListUtils.isEmptyList(data)) {
            Pattern p = Pattern.compile(keyword);
            for (ShelfIPBean bean : data) {
                if (p.matcher(bean.getIpName() == null ? "" : bean.getIpName()).find()) {
                    filterList.add(bean);
                }
            }
        }
        return filterList;
    }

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
}
