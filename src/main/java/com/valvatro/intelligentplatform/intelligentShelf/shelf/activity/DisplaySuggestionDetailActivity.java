/*
 * Shows the detail of one display suggestion. The caller passes a code, a status and a name as
 * intent extras, and the activity hosts a detail fragment while asking its presenter for data
 * keyed by the code. When the presenter answers through getData, the three extras are written onto
 * the returned bean before it reaches the fragment, so the fragment shows the launching screen's
 * values in those fields, not the response's.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment.DisplaySuggestionDetailFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.VDisplaySuggestionDetail;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.PDisplaySuggestionDetail;
import com.valvatro.minisolibrary.activity.BaseFragmentActivity;

public class DisplaySuggestionDetailActivity extends
        BaseFragmentActivity<PDisplaySuggestionDetail> implements VDisplaySuggestionDetail {

    private ConstraintLayout mCltTitleBg;
    private ImageView mViewBack;
    private TextView mTvwTitle;
    private TextView mViewBtnRight;
    private ImageView mViewImgRight;
    private FrameLayout mFlContent;
    private Guideline mGuideline;
    private Guideline mGuideline2;

    private DisplaySuggestionDetailFragment mFragment;
    private String mCode;
    private String mStatus;
    private String mName;

    /**
     * Starts the screen with three extras under the keys "code", "status" and "name". onCreate
     * reads them back with the same keys, so a key must be changed in both places. A missing extra
     * comes back as null.
     */
    public static void open(Context context, String code, String status, String name) {
        context.startActivity(new Intent(context, DisplaySuggestionDetailActivity.class)
                .putExtra("code", code)
                .putExtra("status", status)
                .putExtra("name", name));
    }

    @Override
    protected PDisplaySuggestionDetail getPresenter() {
        return new PDisplaySuggestionDetail(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_display_suggestion_detail);
        // The status bar is white with dark icons. The content view is pushed down by the status
        // bar height so the title bar is not drawn beneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(getWindow().getDecorView().findViewById(android.R.id.content));

        mCode = getIntent().getStringExtra("code");
        mStatus = getIntent().getStringExtra("status");
        mName = getIntent().getStringExtra("name");

        initView();
        mViewBack.setOnClickListener(v -> finish());
        mTvwTitle.setText("陈列建议详情");

        // The fragment is created and added before the request starts, so mFragment is already set
        // when getData is called back.
        mFragment = DisplaySuggestionDetailFragment.newInstance(null,true,true,-1);
        FragmentUtils.add(getSupportFragmentManager(),mFragment,R.id.fl_content);

        showLoading();
        presenter.getData(mCode);
    }

    @Override
    public void updateProposalMeterStatus(String status) {

    }

    private void initView() {
        mCltTitleBg = findViewById(R.id.clt_title_bg);
        mViewBack = findViewById(R.id.view_back);
        mTvwTitle = findViewById(R.id.tvw_title);
        mViewBtnRight = findViewById(R.id.view_btn_right);
        mViewImgRight = findViewById(R.id.view_img_right);
        mGuideline = findViewById(R.id.guideline);
        mGuideline2 = findViewById(R.id.guideline2);
    }

    @Override
    public void getData(DisplaySuggestionDetailBean data) {
        hideLoading();
        if (data != null) {
            // The three fields are overwritten with the launch extras. A null response only hides
            // the loading indicator and leaves the fragment without data.
            data.proposalCycle = mCode;
            data.status = mStatus;
            data.proposalName = mName;
            mFragment.setData(data);
        }
    }

    @Override
    protected View getBindingView() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_display_suggestion_detail;
    }
}
