package com.valvatro.minisolibrary.base;

import java.io.Serializable;

/**
 * Common answer fields of the backend: code "200" is success; msgCode carries business error codes.
 */
public class BaseBean implements Serializable {
    /**
     * code is text. handleResponse does not look at it, so callers compare it with the string
     * "200".
     */
    private String code;
    private String msg;
    /**
     * An Integer, so a missing msgCode stays null. Unboxing it without a check throws.
     */
    private Integer msgCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(Integer msgCode) {
        this.msgCode = msgCode;
    }
}
