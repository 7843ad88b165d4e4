/*
 * Lets the user crop an image whose Uri arrives in the launching Intent and hands the result back
 * to the caller. The image loads into the CropImageView asynchronously. Confirm saves the crop as
 * a new PNG in the app cache, also asynchronously. The completion listener then finishes with
 * RESULT_OK and the output File, or with RESULT_CANCELED if the crop failed. Cancel just closes
 * the screen.
 */
package com.valvatro.intelligentplatform.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.utils.FileUtils;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class PictureCroppingActivity extends BaseActivity {
    public static final String KEY_IMG_URI = "key_img_uri";
    public static final String KEY_CROP_IMG_URI = "key_crop_img_uri";
    CropImageView cropImageView;
    private View mBtnConfirm;
    private View mTvwCancel;
    /**
     * Set in btn_confirm_onClick before the save starts and read by the completion listener, so
     * the listener depends on confirm having run first.
     */
    private File cropFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        StatusTitleUtils.setStatuesColor(this, Color.BLACK, false);
        Bundle bundle = getIntent().getExtras();
        // With no extras, the crop view stays empty but confirm and cancel still work.
        if (bundle != null) {
            Uri imgUri = bundle.getParcelable(KEY_IMG_URI);
            cropImageView.setImageUriAsync(imgUri);
        }
        cropImageView.setGuidelines(CropImageView.Guidelines.ON);
        cropImageView.setOnCropImageCompleteListener(onCropImageCompleteListener);
    }

    private void bindView() {
        cropImageView = findViewById(R.id.cropImageView);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mTvwCancel = findViewById(R.id.tvw_cancel);
        mBtnConfirm.setOnClickListener(v -> btn_confirm_onClick());
        mTvwCancel.setOnClickListener(v -> tvw_cancel_onClick());
    }

    @Override
    protected View getBindingView() {
        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_picture_cropping;
    }

    void btn_confirm_onClick() {
        try {
            // The file is named by the current millisecond, for example "<cache>/1234.png", so
            // each confirm writes a separate file.
            String cropFilePath = getCacheDir().getPath() + "/" + System.currentTimeMillis() + ".png";
            cropFile = new File(cropFilePath);
            Uri uri = FileUtils.file2Uri(this, cropFilePath);
            cropImageView.saveCroppedImageAsync(uri);

        } catch (Exception e) {

        }
    }

    void tvw_cancel_onClick() {
        // Finishing without setResult gives the caller Android's default RESULT_CANCELED.
        finish();
    }

    private CropImageView.OnCropImageCompleteListener onCropImageCompleteListener = new CropImageView.OnCropImageCompleteListener() {
        @Override
        public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
            Uri cropImgUri = result.getUri();
            // Both the success flag and a non-null output Uri are required before OK is reported.
            if (result.isSuccessful() && cropImgUri != null) {
                Intent intent = new Intent();
                // The extra holds the File object itself, not a Uri, so the caller must read it as
                // a Serializable.
                intent.putExtra(KEY_CROP_IMG_URI, cropFile);
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    };
}
