/*
 * Wraps a response body with a typed data payload and a message on top of the library's base bean,
 * and sorts string result codes into two groups: login or account-state failures, and
 * malformed-request failures. Both static checks call equals on the constant rather than on the
 * argument, so a null code returns false instead of throwing.
 */
package com.valvatro.intelligentplatform.bean;

import com.valvatro.minisolibrary.base.BaseBean;

public class BaseBamResponse<T> extends BaseBean {

    public static final String LOGIN_FAIL = "001";
    public static final String PASSWORD_PAST = "002";
    public static final String ACCOUNT_BAN = "003";
    public static final String ACCOUNT_LOCK = "004";
    public static final String PASSWORD_CHANGE = "005";
    public static final String LOGIN_EXCEPTION = "009";
    public static final String PARAM_MISSING = "Parameters_missing";
    public static final String INVALID_APPID = "invalid_appId";
    public static final String INVALID_AUTH = "invalid_auth_method";

    private T data;

    private String message;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * True for any of the six account codes "001" to "005" and "009"; for example "004" matches
     * ACCOUNT_LOCK, while "006" matches none and returns false.
     */
    public static boolean isLoginStatusError(String code) {
        return LOGIN_EXCEPTION.equals(code) ||
                PASSWORD_PAST.equals(code) ||
                PASSWORD_CHANGE.equals(code) ||
                ACCOUNT_LOCK.equals(code) ||
                ACCOUNT_BAN.equals(code) ||
                LOGIN_FAIL.equals(code);
    }

    /**
     * True only for the three text codes; they are case-sensitive, so "Invalid_appId" returns
     * false.
     */
    public static boolean isRequestError(String code) {
        return PARAM_MISSING.equals(code) ||
                INVALID_APPID.equals(code) ||
                INVALID_AUTH.equals(code);
    }
}
