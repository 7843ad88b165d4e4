/*
 * Server response for network environments. Entries built by AddNetEnvPopup.addToLocal carry
 * isLocal true; otherwise the field defaults to false.
 */
package com.dalmevia.debuglibrary;

import java.io.Serializable;
import java.util.List;

public class BNetEnv implements Serializable {
    public String message;
    public int code;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String domain;
        public String keyValue;
        public String des;
        //是否本地环境
        public boolean isLocal = false;
    }
}
