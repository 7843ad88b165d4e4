package com.valvatro.intelligentplatform.bean;

import com.valvatro.minisolibrary.base.BaseBean;

import java.util.List;

/**
 * An answer whose data is a list.
 */
public class BaseListResponse<T> extends BaseBean {
    /**
     * There is no setter, so this class never fills data itself.
     */
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
