/*
 * Shows a local document inside the screen using the X5 TbsReaderView. Callers start it through
 * launch with a file path and an optional title. onCreate sets the title, embeds the reader in the
 * content frame, and asks preOpen whether the file's extension can be opened. On success it passes
 * the path and a temp directory to openFile. On failure it shows a toast, clears the X5 WebView
 * cache, re-initialises the X5 environment and closes. onDestroy stops the reader.
 */
package com.valvatro.intelligentplatform.infocollect.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.R;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

@SuppressLint("NonConstantResourceId")
public class DocViewActivity extends Activity implements TbsReaderView.ReaderCallback {

    private ImageView mViewBack;
    private TextView mTvwTitle;
    private TextView mViewBtnRight;
    private ImageView mViewImgRight;
    private FrameLayout mFlContent;
    private TbsReaderView mTbsReaderView;

    /**
     * The extra keys "path" and "title" must match the ones read in onCreate.
     */
    public static void launch(Context context, String path, String title) {
        context.startActivity(new Intent(context, DocViewActivity.class)
                .putExtra("path", path).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_view);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
        mViewBack = findViewById(R.id.view_back);
        mTvwTitle = findViewById(R.id.tvw_title);
        mViewBtnRight = findViewById(R.id.view_btn_right);
        mViewImgRight = findViewById(R.id.view_img_right);
        mFlContent = findViewById(R.id.fl_content);
        String path = getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to the file name, so a path ending in
        // /docs/report.docx shows report.docx.
        if (TextUtils.isEmpty(title)) {
            mTvwTitle.setText(FileUtils.getFileName(path));
        } else {
            mTvwTitle.setText(title);
        }

        mViewBack.setOnClickListener(view -> finish());

        // 使用X5内核的TbsReaderView显示本地文件
        mTbsReaderView = new TbsReaderView(this, this);
        mFlContent.addView(mTbsReaderView);

        // The extension comes back without the dot, for example docx, and preOpen checks whether
        // that type can be shown.
        String extension = FileUtils.getFileExtension(path);

        if (!mTbsReaderView.preOpen(extension, false)) {
            ToastUtils.showShort("文件打开失败");
            QbSdk.clearAllWebViewCache(this, true);
            QbSdk.initX5Environment(getApplicationContext(), null);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", path);
            // tempPath points the reader at the app's external data directory.
            bundle.putString("tempPath", PathUtils.getExternalAppDataPath());
            mTbsReaderView.openFile(bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTbsReaderView is assigned in onCreate before any call to finish, so it is set when this
        // runs after a normal create.
        mTbsReaderView.onStop();
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
        // Reader callbacks are only logged. No action is taken on them.
        LogUtils.d(actionType, args, result);
    }
}
