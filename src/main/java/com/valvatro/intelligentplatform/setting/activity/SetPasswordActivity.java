/*
 * Password change screen with a fixed title and its own layout. It supplies no presenter and no
 * binding view, returning null for both.
 */
package com.valvatro.intelligentplatform.setting.activity;

import android.view.View;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;

public class SetPasswordActivity extends SPToolbarBaseActivity {

    @Override
    public String getTitleName() {
        return "修改密码";
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_set_password;
    }

    @Override
    protected View getBindingView() {
        return null;
    }
}
