/*
 * Settings screen reached through open(), offering password change, update check, message settings
 * and logout. onCreate binds views and click handlers, fixes the version label and shows or hides
 * the message-setting rows from the user's flag. It then shows a loading indicator and asks the
 * presenter for version info. The presenter answers through getVersionRes and loginOutRes, and
 * each of these hides the loading indicator; getVersionRes may also reveal a dot on the version
 * row.
 */
package com.valvatro.intelligentplatform.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.component.UpdateComponent;
import com.valvatro.intelligentplatform.setting.iview.ISettingView;
import com.valvatro.intelligentplatform.setting.presenter.SettingPresenter;
import com.valvatro.minisolibrary.utils.ResouresUtils;

/**
 * 设置界面
 */
public class SettingActivity extends SPToolbarBaseActivity<SettingPresenter> implements ISettingView {
    private View mTvwResetPassword, mTvwBuildCode, mTvwMessageSetting;
    private View mBtnLoginOut, mLlDataDownload;
    TextView tvw_message_setting, tvw_build_code, tvw_msg_setting;
    LinearLayout ll_data_download;
    View view_point;
    String tip_is_new_version;


    /**
     * Starts the screen from any context; no extras are passed.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }


    @Override
    public String getTitleName() {
        return ResouresUtils.getResString(this, R.string.label_setting);
    }

    @Override
    protected SettingPresenter getPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected View getBindingView() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because every view field used below is null until bindView assigns it.
        bindView();
        tvw_build_code.setText("V2.6.1");
        // Only the value 1 shows both message-setting rows; any other value hides them.
        if (ConfigComponent.getInstance().getUserInfo().getShowShelfFunction() == 1) {
            tvw_message_setting.setVisibility(View.VISIBLE);
            tvw_msg_setting.setVisibility(View.VISIBLE);
        } else {
            tvw_message_setting.setVisibility(View.GONE);
            tvw_msg_setting.setVisibility(View.GONE);
        }
        // Paired with hideLoading in getVersionRes, which the presenter calls when the version
        // request returns.
        this.showLoading();
        presenter.getVersionInfo();
    }


    void tvw_reset_password_onClick() {
        NavigationComponent component = new NavigationComponent(this);
        component.readyGo(SetPasswordActivity.class);
    }

    void tvw_build_code_onClick() {
        // The same presenter flag that gates the dot decides between starting the update component
        // and a toast saying the version is current.
        if (presenter.isAllowUpdate()) {
            new UpdateComponent(this).execute();
        } else {
            ToastUtils.showShort(tip_is_new_version);
        }
    }

    void tvw_message_setting_onClick() {
        new NavigationComponent(this).readyGo(MsgSettingActivity.class);
    }


    void btn_login_out_onClick() {
        // The unread message count is cleared before the presenter starts logout.
        ConfigComponent.getInstance().clearNewMsgNum();
        presenter.loginOut();
    }

    void ll_data_download_onClick() {
    }

    @Override
    public void getVersionRes(boolean isLastestVersion) {
        this.hideLoading();
        // The dot needs both the presenter's result flag and update permission, and nothing in
        // this class hides it again once shown.
        if (isLastestVersion && presenter.isAllowUpdate()) {
            view_point.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loginOutRes(boolean isSuccess) {
        // Hides loading whether logout succeeded or not.
        this.hideLoading();
    }


    private void bindView() {
        // Read once so the update-row click can show the toast without another lookup.
        tip_is_new_version = getString(R.string.tip_is_new_version);
        tvw_message_setting = findViewById(R.id.tvw_message_setting);
        tvw_msg_setting = findViewById(R.id.tvw_msg_setting);
        tvw_build_code = findViewById(R.id.tvw_build_code);
        view_point = findViewById(R.id.view_point);
        ll_data_download = findViewById(R.id.ll_data_download);
        // Same view as ll_data_download, held a second time as a plain View for the listener
        // below.
        mLlDataDownload = findViewById(R.id.ll_data_download);
        mTvwResetPassword = findViewById(R.id.tvw_reset_password);
        mTvwBuildCode = findViewById(R.id.tvw_build_code);
        mTvwMessageSetting = findViewById(R.id.tvw_message_setting);
        mBtnLoginOut = findViewById(R.id.btn_login_out);

        mLlDataDownload.setOnClickListener(v -> ll_data_download_onClick());
        mTvwResetPassword.setOnClickListener(v -> tvw_reset_password_onClick());
        mTvwBuildCode.setOnClickListener(v -> tvw_build_code_onClick());
        mTvwMessageSetting.setOnClickListener(v -> tvw_message_setting_onClick());
        mBtnLoginOut.setOnClickListener(v -> btn_login_out_onClick());
    }

}
