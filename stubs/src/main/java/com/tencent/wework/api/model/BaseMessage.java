// Stand-in for the WeCom (WeChat Work) open SDK (com.tencent.wework.api): a message to or from WeCom.
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
