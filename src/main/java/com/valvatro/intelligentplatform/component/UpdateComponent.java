/*
 * Checks for a newer app version and, when the server's version is above 2.6.1, offers an update
 * dialog whose confirm button downloads the APK, shows its progress, then starts installing it and
 * ends the process. execute asks the presenter for version data, and updateInfoRes reads the
 * VersionInfo the presenter holds. downloadListener drives the loading popup during the download.
 * Dismissing that popup calls cancelDown on fileUDComponent through popupCallback.
 */
package com.valvatro.intelligentplatform.component;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.valvatro.intelligentplatform.CustomApplication;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.setting.bean.VersionInfo;
import com.valvatro.intelligentplatform.setting.iInterface.IUpdateInfo;
import com.valvatro.intelligentplatform.setting.presenter.UpdatePresenter;
import com.valvatro.intelligentplatform.setting.view.UpdateVersionPopwin;
import com.valvatro.intelligentplatform.utils.FileUtils;
import com.valvatro.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.minisolibrary.bean.DownloadListener;
import com.valvatro.minisolibrary.component.IBaseComponent;
import com.valvatro.minisolibrary.utils.ResouresUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

public class UpdateComponent implements IBaseComponent, IUpdateInfo {

    private Context context;
    private UpdatePresenter presenter;

    private UpdateVersionPopwin updateVersionPopwin;
    private FileUDComponent fileUDComponent;


    public UpdateComponent(Context context) {
        this.context = context;
        // Field initializers run before this body, so popupCallback is already set when the
        // builder receives it. With touch-outside and back-press dismissal off, the popup closes
        // only through the dismiss calls in downloadListener.
        loadingPopupView = new XPopup.Builder(context)
                .setPopupCallback(popupCallback)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asLoading();
        // The presenter gets this component as its IUpdateInfo, which is how updateInfoRes and
        // getVerInfo connect the two.
        presenter = new UpdatePresenter(this);
    }

    @Override
    public void execute() {
        presenter.getVersionInfo();

    }

    private void showUpdateTips() {
        // Dismissing an earlier dialog first keeps repeated checks from stacking dialogs, since
        // the field holds only the newest one.
        if (updateVersionPopwin != null) {
            updateVersionPopwin.dismiss();
        }

        // updateInfoRes checks this for null before calling here, and the listener below captures
        // it for the download URL.
        VersionInfo versionInfo = presenter.getVerInfo();

        updateVersionPopwin = new UpdateVersionPopwin(context).setTips(versionInfo.updateInfo)
                .setVersion(versionInfo.currentVersion)
                .setConfirmMode(true)
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        updateVersionPopwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        String downloadUrl = versionInfo.downloadUrl;
                        // An empty URL skips the download but still closes the dialog.
                        if(!StringUtils.isEmpty(downloadUrl)){
                            downApk(downloadUrl);
                        }

                        updateVersionPopwin.dismiss();

                    }
                });
        updateVersionPopwin.show();
    }

    private void downApk(String downloadPath) {
        // Each download gets a new FileUDComponent, replacing the reference that popupCallback
        // later cancels.
        fileUDComponent = new FileUDComponent(context);
        final String savePath = FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/shelfInfo/cache/");
        // The millisecond timestamp gives every download its own file name under the save path.
        String filePath = savePath + "MINISOEA" + System.currentTimeMillis() + ".apk";
        fileUDComponent.enqueueDownload(downloadPath, filePath,downloadListener);
    }

    private LoadingPopupView loadingPopupView;
    private XPopupCallback popupCallback = new XPopupCallback() {
        @Override
        public void onCreated(BasePopupView popupView) {
        }

        @Override
        public void onShow(BasePopupView popupView) {
        }

        @Override
        public void onDismiss(BasePopupView popupView) {
            // This runs on every dismissal, including the ones in onFinish and onFail.
            // fileUDComponent is set by then, because the loading popup is shown only from onStart
            // of a download that downApk began.
            fileUDComponent.cancelDown();
        }

        @Override
        public void beforeShow(BasePopupView popupView) {
        }

        @Override
        public void beforeDismiss(BasePopupView popupView) {
        }

        @Override
        public boolean onBackPressed(BasePopupView popupView) {
            return false;
        }

        @Override
        public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
        }

        @Override
        public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
        }

        @Override
        public void onClickOutside(BasePopupView popupView) {
        }
    };

    private DownloadListener downloadListener = new DownloadListener() {

        @Override
        public void onStart() {
            String tips = ResouresUtils.getResString(CustomApplication.mApplication, R.string.label_loading);
            // The title starts at 0% and onProgress rewrites it, so progress 42 shows the loading
            // label followed by " 42%".
            loadingPopupView.setTitle(tips + " 0%").show();
        }

        @Override
        public void onProgress(int progress) {
            String tips = ResouresUtils.getResString(CustomApplication.mApplication, R.string.label_loading);
            loadingPopupView.setTitle(tips + " " + progress + "%");

        }

        @Override
        public void onFinish(String filePath) {
            loadingPopupView.dismiss();
            AppUtils.installApp(filePath);
            // The process ends right after the APK is handed to the installer.
            System.exit(0);
        }

        @Override
        public void onFail(String msg) {
            loadingPopupView.dismiss();
            ToastUtils.showShort(msg);
        }
    };

    @Override
    public void updateInfoRes(boolean hasNew) {

        if (hasNew) {
            VersionInfo versionInfo = presenter.getVerInfo();
            if (versionInfo != null) {

                try {
                    // Only versions strictly above 2.6.1 prompt. For "2.10.0" the first parts are
                    // equal and 10 > 6 gives 1, so the dialog shows. For "2.6.1" the result is 0,
                    // so nothing shows.
                    if (compareVersions(versionInfo.currentVersion, "2.6.1") > 0) {
                        showUpdateTips();
                    }

                } catch (Exception e) {
                    // A non-numeric part such as "2.6.1-beta", or a null version that fails in
                    // split, lands here. Then any string other than exactly "2.6.1" shows the
                    // dialog.
                    e.printStackTrace();
                    if (!"2.6.1".equals(versionInfo.currentVersion)) {
                        showUpdateTips();
                    }
                }
            }
        }
    }

    /**
     * Compares two versions by their dot-separated parts as numbers, a missing part counting as 0;
     * a part that is not a number throws NumberFormatException.
     */
    public static int compareVersions(String version, String other) {
        String[] parts = version.split("\\.");
        String[] otherParts = other.split("\\.");
        // Looping to the longer length pads the shorter version with zeros. "2.6" vs "2.6.1" ends
        // at i=2 with 0 vs 1, returning -1, while "2.6.0" vs "2.6" returns 0.
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int otherPart = i < otherParts.length ? Integer.parseInt(otherParts[i]) : 0;
            if (part != otherPart) {
                // The first differing part decides the result, so later parts are never parsed.
                return Integer.compare(part, otherPart);
            }
        }
        return 0;
    }
}
