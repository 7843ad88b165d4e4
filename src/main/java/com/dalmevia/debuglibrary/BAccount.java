/*
 * Server response for test accounts: a message, a status code and a list of entries, each holding
 * account, password, keyValue and description.
 */
package com.dalmevia.debuglibrary;

import java.io.Serializable;
import java.util.List;

public class BAccount implements Serializable {
    public String message;
    public int code;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String account;
        public String password;
        public String keyValue;
        public String des;
    }
}
