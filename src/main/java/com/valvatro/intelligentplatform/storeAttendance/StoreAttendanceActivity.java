/*
 * Shows the store attendance screen as a web page in an AgentWeb browser placed inside the flt_web
 * frame of the activity layout, with no presenter.
 */
package com.valvatro.intelligentplatform.storeAttendance;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;

public class StoreAttendanceActivity extends SPToolbarBaseActivity {

    private AgentWeb wvw_store_atten;
    FrameLayout flt_web;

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
        return R.layout.activity_store_attendance;
    }

    @Override
    public String getTitleName() {
        // Toolbar title for this screen, meaning store attendance.
        return "门店考勤";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flt_web = findViewById(R.id.flt_web);

        // The -1, -1 layout params are MATCH_PARENT, so the browser fills flt_web. The default
        // progress indicator is drawn in cl_cc2821, and loading starts at the page's login route
        // as soon as the activity is created.
        wvw_store_atten = AgentWeb.with(this)
                .setAgentWebParent(flt_web, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.cl_cc2821))
                .createAgentWeb()
                .ready()
                .go("https://approval-passport.example/#/login");
    }
}
