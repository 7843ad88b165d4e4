/*
 * A minimal screen that only supplies the activity_test_drag layout resource to its base activity,
 * with no binding view and no presenter.
 */
package com.valvatro.intelligentplatform.mainpage.activtity;

import android.os.Bundle;
import android.view.View;

import com.valvatro.intelligentplatform.R;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;

public class TestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getBindingView() {
        // No binding view is given, so the layout resource id below is the only view this class
        // provides.
        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is attached, so this screen has no presentation logic.
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_test_drag;
    }
}
