// Stand-in for the WeCom (WeChat Work) open SDK (com.tencent.wework.api): WeCom's answer: a code and a text.
package com.tencent.wework.api.model;

public class WWSimpleRespMessage extends BaseMessage {
    public static final int ERR_NOT_INSTALLED = -1;
    public int errCode;
    public String errMsg;
}
