package com.valvatro.intelligentplatform.base.exception;

/**
 * The session is no longer valid: the user must log in again.
 */
public class LoginException extends BaseException {
    /**
     * It is also a BaseException, so a handler must test for this type before BaseException to
     * tell the two apart.
     */
    public LoginException(String code, String msg) {
        super(code, msg);
    }
}
