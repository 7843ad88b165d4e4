package com.valvatro.intelligentplatform.base.exception;

/**
 * A business error of the backend, with its answer code.
 */
public class BaseException extends RuntimeException {
    /** The approval could not be done because the bill is no longer waiting for it. */
    public static final String ERROR_APPROVAL = "604";

    /**
     * The backend's answer code, kept as text as it was received.
     */
    private final String costumeCode;

    public BaseException(String code, String message) {
        super(message);
        this.costumeCode = code;
    }

    public String getCostumeCode() {
        return costumeCode;
    }
}
