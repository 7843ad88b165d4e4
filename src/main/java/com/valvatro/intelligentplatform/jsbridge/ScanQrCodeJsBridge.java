/*
 * Lets a WebView page start a QR scan through JavaScript and tells the host which results and
 * callback belong to it. startScanQrCode opens the scanner for a result under REQUEST_CODE_QRCODE,
 * and a host can then use checkRequestCode to recognise that result and getJsCallBackFunc to find
 * the JavaScript function that should receive it.
 */
package com.valvatro.intelligentplatform.jsbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.valvatro.intelligentplatform.qrcode.activity.QrcodeActivity;

public class ScanQrCodeJsBridge implements IBridge {

    public static final String BRIDGE_TAG = "intshelf";

    public static final int REQUEST_CODE_QRCODE = 0x00003B9;
    public static final String JS_FUN_RECEIVE_CODE_RESULT = "receiveCodeResult";

    private Context mContext;


    public ScanQrCodeJsBridge(Context context) {
        this.mContext = context;
    }

    @JavascriptInterface
    public void startScanQrCode() {
        QrcodeActivity.startForResult(mContext, REQUEST_CODE_QRCODE, QrcodeActivity.FROM_WEB);
    }

    @Override
    public String getBridgeTag() {
        return BRIDGE_TAG;
    }

    @Override
    public String getJsCallBackFunc(int reqCode) {
        if (reqCode == REQUEST_CODE_QRCODE)
            return JS_FUN_RECEIVE_CODE_RESULT;
        // Any other request code gets an empty name, so only the scanner's request code maps to a
        // JavaScript callback.
        return "";
    }

    @Override
    public void setCallBack(CallBack callBack) {
    }

    @Override
    public boolean checkRequestCode(int reqCode) {
        if (reqCode == REQUEST_CODE_QRCODE)
            return true;
        return false;
    }
}
