// Stand-in for the WeCom (WeChat Work) open SDK (com.tencent.wework.api): the WeCom app is another program, not on this host: every message is answered as when no WeCom app is installed.
package com.tencent.wework.api;

import android.content.Context;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWSimpleRespMessage;

public final class WWAPIFactory {
    private WWAPIFactory() {
    }

    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            @Override
            public boolean registerApp(String schema) {
                return true;
            }

            @Override
            public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                if (handler != null) {
                    WWSimpleRespMessage resp = new WWSimpleRespMessage();
                    resp.errCode = WWSimpleRespMessage.ERR_NOT_INSTALLED;
                    resp.errMsg = "WeCom app is not installed";
                    handler.handleResp(resp);
                }
                return false;
            }
        };
    }
}
