package com.valvatro.intelligentplatform.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.CustomConfig;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.common.activity.WebPageActivity;
import com.valvatro.intelligentplatform.common.activity.WebPageTestActivity;
import com.valvatro.intelligentplatform.infocollect.activity.InfoCollectListActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfDisplayInfoActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.activity.ApprovalListActivity;
import com.valvatro.intelligentplatform.invAdjDoc.activity.InventoryAdjustmentDocumentActivity;
import com.valvatro.intelligentplatform.jsbridge.LocationJsBridge;
import com.valvatro.intelligentplatform.jsbridge.SchedulingJsBridge;
import com.valvatro.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.intelligentplatform.login.bean.UserBean;
import com.valvatro.intelligentplatform.monitor.PageInfoBean;
import com.valvatro.intelligentplatform.qrcode.activity.QrcodeActivity;
import com.valvatro.intelligentplatform.selfbilling.activity.SelfBillingListActivity;
import com.valvatro.intelligentplatform.storeTransfer.activity.StoreTransferListActivity;
import com.valvatro.intelligentplatform.storeloss.activity.StoreLossReportListActivity;
import com.valvatro.intelligentplatform.subclass.activtity.SubclassFeedbackListActivity;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

public class NavigationComponent {
    /**
     * Every instance method starts from this context. When it is an Activity, new screens stack in
     * its task and the result and finish variants work; any other context gets NEW_TASK and those
     * variants skip their Activity-only steps.
     */
    private Context context;

    public NavigationComponent(Context context) {
        this.context = context;
    }

    /**
     * 缺省方式做Activity跳转
     *
     * @param clazz 跳转目标
     */
    public void readyGo(Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        // Routed through startActivity below so that a non-Activity context still gets the
        // NEW_TASK flag.
        startActivity(context, intent);
    }

    /**
     * 缺省方式做Activity跳转
     *
     * @param clazz  跳转目标
     * @param bundle Intent 携带的参数
     */
    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // A null bundle is allowed and simply launches without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(context, intent);
    }

    /**
     * h5 跳转
     *
     * @param title
     * @param url
     * @param token_type  h5可取的token，
     *                    为空则不传，
     *                    sso取到的传sso，
     *                    自己登录取到的传jwt，
     *                    都取不到传空字符串
     * @param bridge_tag  jsbridge 的 tag， 用于拓展更多的员工数据，位置。。。
     */
    public void webpageGo(String title, String url, String token_type, String bridge_tag) {
        // All three overloads forward straight to WebPageActivity's launcher. The longer ones add
        // the isAddPara flag and a page name, which routeByUrl fills from PageInfoBean.
        WebPageActivity.Companion.launch(context, title, url, token_type, bridge_tag);
    }

    public void webpageGo(String title, String url, String token_type, String bridge_tag, boolean isAddPara) {
        WebPageActivity.Companion.launch(context, title, url, token_type, bridge_tag, isAddPara);
    }

    public void webpageGo(String title, String url, String token_type, String bridge_tag, boolean isAddPara, String pageName) {
        WebPageActivity.Companion.launch(context, title, url, token_type, bridge_tag, isAddPara, pageName);
    }

    /**
     * 带有 灵活设置 的Activity 界面跳转
     * <p>
     * 在这里提供你想要设置的各种标志
     *
     * @param clazz       跳转目标
     * @param requestCode 请求码
     */
    public void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(context, clazz);
        // With a non-Activity context nothing is started and no error is raised, because only an
        // Activity can receive a result by request code.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 带有 灵活设置 的Activity 界面跳转
     * <p>
     * 在这里提供你想要设置的各种标志
     *
     * @param clazz       跳转目标
     * @param bundle      携带的Bundle 数据容器
     * @param requestCode 请求码
     */
    public void readyGoForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 带有 灵活设置 的Activity 界面跳转
     * <p>
     * 在这里提供你想要设置的各种标志
     *
     * @param clazz
     * @param bundle
     * @param launcher
     */
    public void readyGoForResult2(Class<?> clazz, Bundle bundle, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The launcher must already be registered by its Activity or Fragment, and the result
        // arrives in that registration's callback. The stored context is used only to build the
        // Intent.
        launcher.launch(intent);
    }

    /**
     * 基本的Activity跳转，跳转后结束当前Activity
     *
     * @param clazz 跳转目标
     */
    public void readyGoThenKill(Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        startActivity(context, intent);
        // finish runs after the new screen is started, which removes the current Activity from the
        // back stack. With a non-Activity context the method only launches.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 基本的Activity跳转，跳转后结束当前Activity
     *
     * @param clazz  跳转目标
     * @param bundle Intent 携带的参数
     */
    public void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(context, intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 对startActivity(Intent)的封装，
     * 非Activity的context跳转时加上NEW_TASK标志
     */
    public void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // setFlags replaces any flags already on the intent rather than adding to them.
            // NEW_TASK is required because starting an Activity from outside an Activity context
            // without it throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void shareFile(Context context, String filePath) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // 检查文件是否存在
            File file = new File(filePath);
            // A missing file ends the method without any feedback.
            if (file.exists()) {
                String fileName = file.getName();
                if(fileName.contains(".png") || fileName.contains(".jpeg")){
                    shareIntent.setType("image/*");
                }else{
                    shareIntent.setType("*/*");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri photoUri = FileProvider.getUriForFile(context, "com.valvatro.intelligentplatform.fileprovider", file);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filePath));
                }
                context.startActivity(Intent.createChooser(shareIntent, "Share File"));
            }
        } catch (Exception e) {
            // Any exception, such as getUriForFile rejecting the path, is caught here, and the
            // share ends without a message.
            e.getMessage();
        }
    }

    public static void openSysWeb(Context context, String url) {
        try {
            // When no app can open the URL, startActivity throws ActivityNotFoundException. The
            // catch below turns that into the toast instead of a crash.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            intent.setAction(Intent.ACTION_VIEW);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("打开外部浏览器失败，网址格式有误");
            e.printStackTrace();
        }
    }

    public static void installApk(Context context, File file) {
        try {
            if (file != null && file.exists()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is set unconditionally because this static helper accepts any kind of
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri apkUri = FileProvider.getUriForFile(context, "com.valvatro.intelligentplatform.fileprovider", file);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Besides the read flag on the intent, every activity that can handle the
                    // install intent is explicitly granted read and write access to the content
                    // URI. This lets the installer open it whichever app resolves.
                    List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        context.grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                context.startActivity(intent);
            } else {
                // A null or deleted file shows a toast asking for a fresh download instead of
                // starting anything.
                ToastUtils.showShort("安装包不存在，请重新下载");
            }
        } catch (Exception ignored) {
        }
    }

    public void routeByUrl(String url) {
        // Same routing, with no extras for the target screen.
        routeByUrl(url, null);
    }

    public void routeByUrl(String url, Bundle bundle) {
        // Null or empty URLs are ignored.
        if (TextUtils.isEmpty(url)) return;
        // Each URL is matched by exact string equality, top to bottom. The first match launches
        // its screen and returns. A URL with an extra query parameter or a trailing slash will not
        // match its entry and falls through to the generic web fallback at the end.
        if (url.equals("file:///android_asset/h5sample/fenxiao.html")) {
            webpageGo("", url, "", "distribution");
            return;
        }
        if ("file:///android_asset/h5sample/location.html".equals(url)) {
            webpageGo("定位测试", url, "", LocationJsBridge.Companion.getBRIDGE_TAG());
            return;
        }
        if (url.equals("file:///android_asset/h5sample/SchedulingSample.html")) {
            webpageGo("排班下载测试", url, "", SchedulingJsBridge.Companion.getBRIDGE_TAG());
            return;
        }
        if (url.equals("https://data.store-platform.example/dash/integration/5?rid=1205&hideTitle=true&hideProgressBar=true")) {
            // The dashboard entries pass token type "sso", an empty bridge tag and false for
            // isAddPara, and load the URL unchanged.
            webpageGo(context.getString(R.string.assistant_manager), url, "sso", "", false, PageInfoBean.ManagerAssistant.getPageName());
            return;
        }
        if (url.equals("https://workflow-passport.store-platform.example/home")) {//考勤
            // Here the URL first passes through getUrlToken. When both values are known it reaches
            // the page as ".../home?token=<encoded sso token>&remoteIp=<client IP>"; otherwise it
            // is unchanged.
            webpageGo(context.getString(R.string.store_check_work), getUrlToken(url), "sso", "", false, PageInfoBean.Attendance.getPageName());
            return;
        }
        if (url.equals("https://data.store-platform.example/dash/integration/5?rid=25782&hideTitle=true&hideProgressBar=true")) {//区域管理助手
            webpageGo(context.getString(R.string.regional_manager), url, "sso", "", false, PageInfoBean.AreaAssistant.getPageName());
            return;
        }
        if (url.equals("https://data.store-platform.example/dash/integration/5?rid=286&hideTitle=true&hideProgressBar=true")) {//高级管理助手
            webpageGo(context.getString(R.string.senior_manager), url, "sso", "", false, PageInfoBean.ExecutiveAssistant.getPageName());
            return;
        }
        if (url.equals("https://media-store.retail-platform.example/cxcl/")) {
            webpageGo(context.getString(R.string.sell_well), url, "", "intshelf");
            return;
        }
        if (url.equals("https://yq-mobile.store-platform.example/#/Government")) {//门店稽核活动
            // These hash-route URLs contain no "?", so getUrlToken appends
            // "?token=...&remoteIp=..." after "#/Government". That places the parameters inside
            // the fragment part of the URL.
            webpageGo(context.getString(R.string.store_check), getUrlToken(url), "", "intshelf", true, PageInfoBean.CheckEven.getPageName());
            return;
        }
        if (url.equals("https://yq-mobile.store-platform.example/#/spot-check-list")) {//稽核任务
            webpageGo(context.getString(R.string.store_check), getUrlToken(url), "", "intshelf", true, PageInfoBean.CheckEven.getPageName());
            return;
        }
        if (url.equals("https://yq-mobile.store-platform.example/#/qualification-query-home")) {//资质查询
            webpageGo(context.getString(R.string.qualification_check), getUrlToken(url), "", "intshelf", true, PageInfoBean.Qualification.getPageName());
            return;
        }
        if (url.equals("https://yq-mobile.store-platform.example/#/qualification-query-home")) {//资质查询
            webpageGo(context.getString(R.string.qualification_check), getUrlToken(url), "", "intshelf", true, PageInfoBean.Qualification.getPageName());
            return;
        }
        if (url.equals("https://yq.retail-platform.example/#/newReport")) {//舆情列表
            webpageGo(context.getString(R.string.public_sentimet), url, "", "intshelf");
            return;
        }
        if (url.equals("app://miniso/intelligent-shell")) {
            // Shop managers get the shelf display screen along with the caller's bundle, and every
            // other role lands on the approval list. This is the only entry that forwards the
            // bundle.
            if (ConfigComponent.getInstance().getUserRole() == UserRoleEnum.SHOP_MANAGER) {
                readyGo(ShelfDisplayInfoActivity.class, bundle);
            } else {
                readyGo(ApprovalListActivity.class);
            }
            return;
        }
        if (url.equals("app://miniso/approval-list")) {
            readyGo(ApprovalListActivity.class);
            return;
        }
        if (url.equals("app://miniso/good-info")) {
            QrcodeActivity.start(context);
            return;
        }
        if (url.equals("app://miniso/login")) {
            readyGo(LoginActivity.class);
            return;
        }
        if (url.equals("app://miniso/good-feedback")) {
            readyGo(SubclassFeedbackListActivity.class);
            return;
        }
        if (url.equals("app://miniso/info-collect")) {
            readyGo(InfoCollectListActivity.class);
            return;
        }
        if (url.equals("app://miniso/inventory-adjustment")) {
            InventoryAdjustmentDocumentActivity.Companion.open(context);
            return;
        }
        if (url.equals("https://media-store.store-platform.example/cx/?brandCode=20") || url.equals("http://beta-media-store.store-platform.example/cx/?brandCode=20")) {
            // The production and beta hosts share one entry. The listed URL already has a query
            // string, so the app token is appended with "&" and, unlike in getUrlToken, without
            // URL encoding.
            webpageGo("单品信息查询", url + "&token=" + ConfigComponent.getInstance().getToken(), "", "intshelf", false, PageInfoBean.Miniso.getPageName());
            return;
        }
        if (url.equals("https://media-store.store-platform.example/cx/?brandCode=50") || url.equals("http://beta-media-store.store-platform.example/cx/?brandCode=50")) {
            webpageGo("单品信息查询", url + "&token=" + ConfigComponent.getInstance().getToken(), "", "intshelf", false, PageInfoBean.Toptoy.getPageName());
            return;
        }
        if (url.equals("file:///android_asset/h5sample/sample.html")) {
            webpageGo("接口测试", url, "", "intshelf");
            return;
        }
        if (url.equals("https://www.wandoujia.com/")) {
            webpageGo("", url, "", "");
            return;
        }
        if (url.equals("app://miniso/web_page_test_bim")) {
            WebPageTestActivity.Companion.launch(context, 1);
            return;
        }
        if (url.equals("app://miniso/web_page_test_app")) {
            WebPageTestActivity.Companion.launch(context, 2);
            return;
        }
        if (url.equals("file:///android_asset/h5sample/upload_file/uploadfile.html")) {
            webpageGo("文件上传测试", url, "", "intshelf");
            return;
        }
        if (url.equals("app://miniso/store-loss_report-list")){//门店报损报溢
            readyGo(StoreLossReportListActivity.class);
            return;
        }
        if (url.equals("app://miniso/self_billing")){//自助开单
            readyGo(SelfBillingListActivity.class);
            return;
        }
        if ("app://miniso/store_transfer".equals(url)){//门店调拨列表
            readyGo(StoreTransferListActivity.class);
            return;
        }
        if("app://miniso/priv_domain".equals(url)){//私域分享，实际开启的是H5页面
            // The target URL is built here rather than taken from the input.
            // CustomConfig.isProdEnv() picks the production or beta host, and "?token=" plus the
            // current app token is appended.
            WebPageActivity.Companion.launch(context,"", (CustomConfig.isProdEnv() ?
                    "https://media-store.retail-platform.example/intelshelf/" : "https://beta-media-store.retail-platform.example/intelshelf/")
                    + "?token=" + ConfigComponent.getInstance().getToken(), "",
                    "distribution", true, PageInfoBean.PrivateShare.getPageName());
            return;
        }
        // This is a prefix match, so any path or query after this base reaches the authorization
        // page. It must stay above the generic http check below, which would otherwise catch it
        // and open it without the page name and the isAddPara flag.
        if(url.startsWith("https://xd.retail-platform.example/webview/h5base/index.html/oauth")){//跳到登陆授权页面
            WebPageActivity.Companion.launch(context,"",url, "",
                    LocationJsBridge.Companion.getBRIDGE_TAG(), true, PageInfoBean.FaceRecognitionAttendance.getPageName());
            return;
        }
        if(url.contains("https://") || url.contains("http://")){
            WebPageActivity.Companion.launch(context,"",url, "", LocationJsBridge.Companion.getBRIDGE_TAG());
        }
    }

    //将h5完整的跳转URL附上sso token和客户端IP
    public String getUrlToken(String url) {
        // Returns the input untouched when it is empty, when there is no user, or when either the
        // SSO token or the client IP is empty. Callers can therefore always pass the result on.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        UserBean userBean = ConfigComponent.getInstance().getUserInfo();
        if (userBean == null
                || TextUtils.isEmpty(userBean.getSsoToken())
                || TextUtils.isEmpty(userBean.getClientIP())) {
            return url;
        }
        try {
            // Only the token is URL-encoded; the IP is appended as stored. An encoding failure
            // also returns the plain URL.
            String ssoToken = URLEncoder.encode(userBean.getSsoToken(), "UTF-8");
            if (url.contains("?")) {
                return url + "&token=" + ssoToken + "&remoteIp=" + userBean.getClientIP();
            } else {
                return url + "?token=" + ssoToken + "&remoteIp=" + userBean.getClientIP();
            }
        } catch (Exception e) {
            return url;
        }
    }
}
