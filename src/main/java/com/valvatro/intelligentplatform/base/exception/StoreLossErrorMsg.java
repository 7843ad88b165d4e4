package com.valvatro.intelligentplatform.base.exception;

import java.util.List;

/**
 * The msg of a store-loss error answer (601-605), sent as JSON: a title and the goods codes it
 * concerns.
 */
public class StoreLossErrorMsg {
    private String title;
    /**
     * The goods codes the error concerns, as listed in the msg JSON.
     */
    private List<String> content;

    public String getTitle() {
        return title;
    }

    public List<String> getContent() {
        return content;
    }
}
