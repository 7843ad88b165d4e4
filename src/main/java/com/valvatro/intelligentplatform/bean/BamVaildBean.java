package com.valvatro.intelligentplatform.bean;

/**
 * Holds the inner data object of a response shaped like data: {isValid: true}, success: true.
 */
public class BamVaildBean {


    /**
     * data : {"isValid":true}
     * success : true
     */

    public boolean isValid;
}
