/*
 * Holds one read-state flag, exposed through a plain getter and setter.
 */
package com.valvatro.intelligentplatform.mainpage.bean;

public class FuncNewMsgBean {

    private boolean readBy;


    public boolean isReadBy() {
        return readBy;
    }

    public void setReadBy(boolean readBy) {
        this.readBy = readBy;
    }

}
