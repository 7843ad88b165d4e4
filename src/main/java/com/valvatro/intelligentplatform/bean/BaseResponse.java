package com.valvatro.intelligentplatform.bean;

import com.valvatro.minisolibrary.base.BaseBean;

/**
 * The backend's answer: code, msg, msgCode (BaseBean) and the data of the call.
 */
public class BaseResponse<T> extends BaseBean {
    /**
     * T is each call's data type. setData lets code fill or replace it.
     */
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
