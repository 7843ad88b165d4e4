/*
 * Holds the local test-account list that AccountUtil stores as JSON; each Data entry starts with
 * empty strings and type 0, which the no-argument constructor keeps.
 */
package com.dalmevia.debuglibrary;

import java.util.List;

public class AccountEntity {
    public List<Data> data;
    public static class Data {
        public String account = "";
        public String password = "";
        public String describe = "";
        public int type = 0;
        public Data() {
        }
        public Data(String account, String password, String describe, int type) {
            this.account = account;
            this.password = password;
            this.describe = describe;
            this.type = type;
        }
    }
}
