package com.valvatro.intelligentplatform.base.exception;

/**
 * A failed call whose message is shown to the user.
 */
public class ToastNetworkException extends RuntimeException {
    /**
     * Holds the same text as getMessage(), for callers that read msg.
     */
    private final String msg;

    public ToastNetworkException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
