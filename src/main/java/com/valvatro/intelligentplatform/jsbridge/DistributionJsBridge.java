/*
 * Exposes a JavaScript interface under the tag "distribution" that lets a web page share a WeWork
 * mini program card or save an image to the gallery. The constructor creates and registers the
 * WeWork SDK client, and every later share reuses it. onInteractive parses the JSON event, picks a
 * branch by its action and reads that branch's fields from the data object. A share first turns
 * the image into a Bitmap, either from a URL through Glide or from a Base64 data string, and then
 * hands it to shareQYWXMinisApp. The IBridge callback methods do nothing, so results reach the
 * user only through toasts and the log.
 */
package com.valvatro.intelligentplatform.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWMediaMiniProgram;
import com.tencent.wework.api.model.WWSimpleRespMessage;

public class DistributionJsBridge implements IBridge {

    /**
     * Shared by the SDK client, Glide, the loading popup, the package name lookup and the gallery
     * save.
     */
    private Context mContext;

    public DistributionJsBridge(Context context) {
        this.mContext = context;
        initQYWXSdk();
    }

    public static final String BRIDGE_TAG = "distribution";

    @Override
    public String getBridgeTag() {
        return BRIDGE_TAG;
    }

    @Override
    public String getJsCallBackFunc(int requestCode) {
        // This bridge has no JS callback name.
        return "";
    }

    @Override
    public void setCallBack(CallBack callBack) {
    }

    @Override
    public boolean checkRequestCode(int requestCode) {
        // Returns false for every request code, because this bridge keeps no pending requests.
        return false;
    }

    /**
     * Created and registered in the constructor, so it exists before any share call arrives.
     */
    private IWWAPI mWwapiFactory;

    private void initQYWXSdk() {
        mWwapiFactory = WWAPIFactory.createWWAPI(mContext);
        mWwapiFactory.registerApp("YOUR_WWAUTH_SCHEMA");
    }

    @JavascriptInterface
    public void onInteractive(String eventInfo) {
        LogUtils.d(eventInfo);
        // Expects a JSON object with a string action and an object data.
        JSONObject jsonobject = JSON.parseObject(eventInfo);
        String action = jsonobject.getString("action");
        JSONObject data = jsonobject.getJSONObject("data");
        if ("fx_qy_wechat_share_mini_app_gd".contains(action)) {
            // 跳转企业微信分享小程序
            String path = data.getString("path");
            String description = data.getString("description");
            String img = data.getString("img");
            String title = data.getString("title");
            // An empty image stops the share before any popup is shown or any SDK call is made.
            if (TextUtils.isEmpty(img)) {
                ToastUtils.showShort("分享失败：图片为空");
                return;
            }
            // A value starting with http is loaded over the network; any other value is decoded as
            // a Base64 data string.
            if (img.startsWith("http")) {
                // The loading popup is dismissed in both onResourceReady and onLoadFailed, so it
                // closes whichever way the load ends.
                BasePopupView popupView = new XPopup.Builder(mContext).asLoading().show();
                // 网络图片
                Glide.with(mContext).load(img).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        popupView.dismiss();
                        Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
                        shareQYWXMinisApp(title, path, bitmap, description);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        popupView.dismiss();
                        ToastUtils.showShort("图片加载失败");
                    }

                    // Nothing keeps the drawable after the share, so clearing needs no cleanup.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            } else {
                shareQYWXMinisApp(title, path, base64ToBitmap(img), description);
            }

        }
        if ("fx_qy_wechat_save_img".contains(action)) {
            String img = data.getString("img");
            if (TextUtils.isEmpty(img)) {
                ToastUtils.showShort("下载失败：图片为空");
                return;
            }
            // 保存图片
            PermissionUtils.SimpleCallback simpleCallback = new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    String s = com.valvatro.intelligentplatform.utils.ImageUtils.saveImageToGallery(mContext, base64ToBitmap(img), System.currentTimeMillis() + "", false);
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtils.showShort("已保存");
                    } else {
                        ToastUtils.showShort("保存失败");
                    }
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort("存储权限已被拒绝，请手动授予APP存储权限");
                }
            };
            // On API 33 and later the save runs at once without a runtime request; below that the
            // STORAGE permission group is requested first.
            if (Build.VERSION.SDK_INT >= 33) {
                simpleCallback.onGranted();
            } else {
                PermissionUtils.permission("STORAGE").callback(simpleCallback).request();
            }
        }
    }

    /**
     * Builds the mini program message from fixed app identifiers plus the page values, then sends
     * it through the registered SDK client; the response is only logged.
     */
    private void shareQYWXMinisApp(String title, String path, Bitmap bitmap, String description) {
        WWMediaMiniProgram miniProgram = new WWMediaMiniProgram();
        miniProgram.appPkg = mContext.getPackageName();
        miniProgram.appName = StringUtils.getString(com.valvatro.intelligentplatform.R.string.app_name);
        miniProgram.appId = "YOUR_CORP_ID";
        miniProgram.agentId = "YOUR_AGENT_ID";
        miniProgram.schema = "YOUR_WWAUTH_SCHEMA";
        miniProgram.username = "YOUR_MINI_PROGRAM_USERNAME";
        miniProgram.description = description;
        // A path with exactly one question mark whose page part does not end in html gets .html
        // inserted before the query, e.g. pages/detail?id=7 becomes pages/detail.html?id=7; a path
        // with no query, with several question marks, or with an html page is kept as given.
        String[] split = path.split("\\?");
        if (split.length == 2 && !split[0].endsWith("html")) {
            miniProgram.path = split[0] + ".html?" + split[1];
        } else {
            miniProgram.path = path;
        }
        // The cover image is sent as JPEG bytes at quality 50.
        miniProgram.hdImageData = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 50);
        miniProgram.title = title;
        mWwapiFactory.sendMessage(miniProgram, resp -> {
            if (resp instanceof WWSimpleRespMessage) {
                WWSimpleRespMessage message = (WWSimpleRespMessage) resp;
                LogUtils.d("发小程序," + message.errCode + "," + message.errMsg);
            }
        });
    }

    /**
     * Decodes a string of the form prefix,payload: only the text after the first comma, up to any
     * second comma, is Base64-decoded, e.g. data:image/png;base64,xyz decodes xyz. Any failure is
     * caught and yields null, including a string with no comma.
     */
    public Bitmap base64ToBitmap(String base64String) {
        Bitmap bitmap = null;
        try {
            byte[] decodedString = Base64.decode(base64String.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
