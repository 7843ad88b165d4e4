/*
 * Hosts a web page inside the shared toolbar screen: the title is fixed, no presenter or view
 * binding is supplied, and onCreate attaches an AgentWeb view to the flt_web container and loads
 * one fixed address.
 */
package com.valvatro.intelligentplatform.assistantManager;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;

public class AssistantManagerActivity extends SPToolbarBaseActivity {

    @Override
    public String getTitleName() {
        return "店长助手";
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected View getBindingView() {
        return null;
    }

    FrameLayout flt_web;
    @Override
    protected int getResLayout() {
        return R.layout.activity_store_attendance;
    }
    private AgentWeb wvw_store_atten;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flt_web = findViewById(R.id.flt_web);
        // The two -1 sizes are MATCH_PARENT, so the web view fills flt_web. The default progress
        // indicator is tinted with cl_cc2821, and go() starts loading at once.
        wvw_store_atten = AgentWeb.with(this)
                .setAgentWebParent(flt_web, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.cl_cc2821))
                .createAgentWeb()
                .ready() .go("https://data.example/dash/login1");
    }
}
