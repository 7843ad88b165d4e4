/*
 * Contract for a JS bridge: a tag to look it up by, request-code handling, and an action/data
 * result callback.
 */
package com.valvatro.intelligentplatform.jsbridge;

public interface IBridge {

    String getBridgeTag();

    String getJsCallBackFunc(int reqCode);

    void setCallBack(CallBack callBack);

    boolean checkRequestCode(int reqCode);


    interface CallBack {
        void callBack(String action, String data);
    }
}
