package com.valvatro.intelligentplatform.storeloss.bean;

import java.io.Serializable;

/**
 * A choice in the store-loss reason lists (loss type, compensate type, reason, platform): a code
 * with its description.
 */
public class StoreLossReasonBaseBean implements Serializable {
    /**
     * Both values are final and set once at construction; either may be null as passed.
     */
    private final String code;
    private final String desc;

    public StoreLossReasonBaseBean(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
