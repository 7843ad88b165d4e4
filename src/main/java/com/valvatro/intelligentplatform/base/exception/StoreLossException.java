package com.valvatro.intelligentplatform.base.exception;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A store-loss rule was broken (codes 601-605). The screen may resume the save or commit with
 * afterSaveOrCommit once the user has answered.
 */
public class StoreLossException extends BaseException {
    private final StoreLossErrorMsg msg;
    /**
     * Null until the screen sets it, so callers must check it before resuming.
     */
    private Function0<Unit> afterSaveOrCommit;

    public StoreLossException(String code, StoreLossErrorMsg msg) {
        // The title becomes the exception message. A null msg leaves the message null.
        super(code, msg == null ? null : msg.getTitle());
        this.msg = msg;
    }

    public String getCode() {
        return getCostumeCode();
    }

    public StoreLossErrorMsg getMsg() {
        return msg;
    }

    public Function0<Unit> getAfterSaveOrCommit() {
        return afterSaveOrCommit;
    }

    public void setAfterSaveOrCommit(Function0<Unit> afterSaveOrCommit) {
        this.afterSaveOrCommit = afterSaveOrCommit;
    }
}
