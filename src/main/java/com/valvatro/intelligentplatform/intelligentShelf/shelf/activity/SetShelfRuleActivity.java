/*
 * A toolbar screen with a fixed rules title that only inflates activity_set_shelf_rule. It has no
 * presenter and no binding view, and onCreate adds nothing beyond the base class, so all content
 * comes from the layout.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;

public class SetShelfRuleActivity extends SPToolbarBaseActivity {
    ImageView ivw_img;

    @Override
    public String getTitleName(){
        return "相关规则";
    }
    @Override
    protected View getBindingView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_set_shelf_rule;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


}
