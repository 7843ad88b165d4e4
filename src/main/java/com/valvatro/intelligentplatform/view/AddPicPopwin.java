/*
 * Shows a bottom popup for adding an image, either picked from the gallery or taken with the
 * camera, and hands the result to an OnAddPicListener as a File. Each button first requests
 * runtime permissions through RxPermissions. On a grant it dismisses the popup and starts an
 * activity for result on the host Activity. Those results reach this class only when the host's
 * result callback forwards them to onActivityResult. The camera branch saves takeImgPath and
 * takeImgUri before launching, and reads them back when the result arrives. When setCrop(true) has
 * been called, both gallery and camera results go to the cropping screen first, and the listener
 * receives onCrop instead.
 */
package com.valvatro.intelligentplatform.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.common.activity.PictureCroppingActivity;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.utils.FileUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class AddPicPopwin extends BottomPopupView {

    public static final int REQUEST_CHOOSE_PHOTO = 1001;
    public static final int REQUEST_TAKE_PHOTO = 1002;
    public static final int REQUEST_CROP_PHOTO = 1003;
    private Activity activity;
    private XPopup.Builder builder;
    private OnAddPicListener onAddPicListener;
    /**
     * Set just before the camera is launched. The crop path uses the uri and the non-crop path
     * uses the File, so both must stay intact until the result arrives.
     */
    private Uri takeImgUri;
    private File takeImgPath;
    /**
     * Read only inside onActivityResult, so it must be set before the picked or taken image comes
     * back.
     */
    private boolean isCrop;
    private File cropFile;


    public AddPicPopwin(@NonNull Context context) {
        super(context);
        // The context must be an Activity, because startActivityForResult is called on it; any
        // other Context throws ClassCastException here.
        activity = (Activity) context;
        // Binds this view to its own XPopup builder. moveUpToKeyboard(false) keeps the sheet in
        // place when a soft keyboard opens.
        builder = new XPopup.Builder(context).moveUpToKeyboard(false);
        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_add_pic;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvw_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvw_cancel_onClick();
            }
        });
        findViewById(R.id.tvw_choose_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvw_choose_photo_onClick();
            }
        });
        findViewById(R.id.tvw_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvw_take_photo_onClick();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked here, so a cancelled pick is filtered only by the null data
        // check below.
        if (requestCode == REQUEST_CHOOSE_PHOTO) {
            if (data == null)
                return;
            Uri uri = data.getData();
            if (isCrop) {
                cropImg(uri);
            } else {
                if (null != onAddPicListener) {
                    // Converts the picked content uri into a File through FileUtils before handing
                    // it to the listener.
                    onAddPicListener.onChoosePhoto(FileUtils.uri2File(activity, uri));
                }
            }
        } else if (requestCode == REQUEST_CROP_PHOTO && resultCode == Activity.RESULT_OK) {
            if (null != onAddPicListener) {
                onAddPicListener.onCrop(cropFile);
            }
        } else if (requestCode == 203) {
            if (resultCode == Activity.RESULT_OK) {
                Serializable uri = data.getSerializableExtra("key_crop_img_uri");
                if (null != onAddPicListener && uri != null) {
                    onAddPicListener.onCrop((File) uri);
                }
            }
        } else if (requestCode == AddPicPopwin.REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            if (isCrop) {
                // The cropper gets the uri, which is a FileProvider content uri from API 24 on,
                // not the File itself.
                cropImg(takeImgUri);
            } else {
                if (null != onAddPicListener) {
                    onAddPicListener.onTakePhoto(takeImgPath);
                }
            }
        }
    }

    /**
     * 关闭
     */
    public void tvw_cancel_onClick() {
        dismiss();
    }

    /**
     * 选择照片
     */
    public void tvw_choose_photo_onClick() {
        // The choose handler requests the take handler's permissions except the camera, and both
        // only act on a grant; a denial reaches onNext as false and shows nothing.
        new RxPermissions(activity).request(Manifest.permission.INTERNET, Manifest.permission.VIBRATE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // The popup is dismissed before the picker launches, so it is already gone
                    // when the result comes back.
                    dismiss();
                    if (activity == null)
                        return;
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    activity.startActivityForResult(intent, REQUEST_CHOOSE_PHOTO);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Shows a short toast asking the user to allow the permissions. A plain denial
                // does not come here; it arrives at onNext as false.
                ToastUtils.showShort("请允许相关权限");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 拍摄照片
     */
    public void tvw_take_photo_onClick() {
        new RxPermissions(activity).request(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.VIBRATE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    dismiss();
                    if (activity == null)
                        return;
                    // The file name is the current millisecond time, for example
                    // 1234567890123.png, placed in the folder that FileUtils.getSavePath resolves.
                    takeImgPath = new File(FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/shelfInfo/pic/") + "/" + System.currentTimeMillis() + ".png");
                    takeImgUri = Uri.fromFile(takeImgPath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        takeImgUri = FileProvider.getUriForFile(activity, "com.valvatro.intelligentplatform.fileprovider", takeImgPath);
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With EXTRA_OUTPUT the camera app writes the full-size image into takeImgPath
                    // instead of returning a thumbnail.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, takeImgUri);
                    // Lets the camera app write through the content uri it was given.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("请允许相关权限");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Dismissing also hides any open soft keyboard.
        UIUtils.hideSoftInput(this);
    }

    /**
     * onChoosePhoto and onTakePhoto fire only when cropping is off; onCrop fires for a cropped
     * image from either source.
     */
    public interface OnAddPicListener {
        void onChoosePhoto(File file);

        void onTakePhoto(File file);

        void onCrop(File file);
    }

    /**
     * Passes the source uri under key_img_uri and opens the cropping screen with request code 203.
     * Its result is handled in the 203 branch of onActivityResult.
     */
    private void cropImg(Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_img_uri", uri);
        new NavigationComponent(activity).readyGoForResult(PictureCroppingActivity.class, bundle, 203);
    }

    /**
     * 给能处理该 intent 的应用授予 uri 的读写权限
     */
    public static void grantUriPermission(Context context, Intent intent, Uri fileUri) {
        // Grants read and write access on fileUri to every package with an activity that resolves
        // the intent under MATCH_DEFAULT_ONLY. If no activity matches, nothing is granted.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    public void setOnAddPicListener(OnAddPicListener onAddPicListener) {
        this.onAddPicListener = onAddPicListener;
    }

    public void setCrop(boolean crop) {
        isCrop = crop;
    }
}
