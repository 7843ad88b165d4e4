/*
 * Shows one feedback item as two pages, needed and unneeded subclasses, in a pager driven by a tab
 * bar, under a title that depends on the user's role. The item arrives as a serialized extra under
 * the key itemData. open builds that intent, getPresenter reads it into dataBean, and onCreate
 * uses dataBean for the title after binding views, wiring the tabs and handing the fragment list
 * to the pager.
 */
package com.valvatro.intelligentplatform.subclass.activtity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfTabView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.intelligentplatform.subclass.fragment.RequiredSubclassListFragment;
import com.valvatro.intelligentplatform.subclass.fragment.UnnecessarySubclassListFragment;
import com.valvatro.minisolibrary.activity.BaseFragmentActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPageActivity extends BaseFragmentActivity {
    TextView tvw_title;

    int white;
    ShelfTabView view_tab;
    LazyBaseFragmentViewPager vpg_detail;
    private List<SPLazyBaseFragment> mFragmentList;
    private SubclassFeedbackListBean.DataBean dataBean;


    /**
     * Callers must pass a non-null item, because onCreate dereferences dataBean when it sets the
     * title; a null item ends in a NullPointerException there.
     */
    public static void open(Context context,SubclassFeedbackListBean.DataBean itemData) {
        context.startActivity(new Intent(context, FeedbackPageActivity.class).putExtra("itemData", itemData));
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is returned; this override only copies the item out of the launching
        // intent. getSerializableExtra gives null when the key is absent.
        dataBean = (SubclassFeedbackListBean.DataBean) getIntent().getSerializableExtra("itemData");
        return null;
    }

    @Override
    protected View getBindingView() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_feedback_page;
    }

    private void bindView() {
        // The view fields and white stay null or zero until this runs, so onCreate calls bindView
        // right after super.onCreate and before any field is used.
        tvw_title = (TextView) findViewById(R.id.tvw_title);
        white = ContextCompat.getColor(this, R.color.white);
        view_tab = (ShelfTabView) findViewById(R.id.view_tab);
        vpg_detail = (LazyBaseFragmentViewPager) findViewById(R.id.vpg_detail);


        findViewById(R.id.view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_back_onClick();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();

        StatusTitleUtils.setStatuesColor(this, white, true);
        // A tab position is passed unchanged to the pager, so the left tab shows fragment index 0
        // and the right tab shows index 1 from initFragment.
        view_tab.setLeftCon("需要的细类").setRightCon("不需要的细类")
                .setTabTextSize(14).setViewTabListener(viewTabListener);

        initFragment();
        vpg_detail.initView(getSupportFragmentManager(), mFragmentList);
        // With scrolling set off, the page changes only when the tab listener calls switchTab.
        vpg_detail.setScroll(false);

        UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();

        // The three product-operation roles get a two-line title at 14 sp, with the date title
        // above the store title; every other role gets the item's single title.
        if (userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST
                || userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER
                || userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER2) {
            String string = dataBean.getDateTitle() + "\n" + dataBean.getStoreTitle();
            tvw_title.setText(string);
            tvw_title.setLines(2);
            tvw_title.setTextSize(14);
        } else {
            String title = dataBean.getTitle();
            tvw_title.setText(title);
        }
    }

    private ShelfTabView.ViewTabListener viewTabListener = new ShelfTabView.ViewTabListener() {
        @Override
        public void tabChange(int position) {
            switchTab(position);
        }
    };

    /**
     * The required list goes first and the unnecessary list second, matching the left and right
     * tab labels; reordering these adds would swap what each tab shows.
     */
    private void initFragment() {
        mFragmentList = new ArrayList<>();
        RequiredSubclassListFragment requiredSubclassListFragment = new RequiredSubclassListFragment();
        UnnecessarySubclassListFragment unnecessarySubclassListFragment = new UnnecessarySubclassListFragment();
        mFragmentList.add(requiredSubclassListFragment);
        mFragmentList.add(unnecessarySubclassListFragment);
    }

    private void switchTab(int position) {
        vpg_detail.setCurrentItem(position);
    }

    public void view_back_onClick() {
        finish();
    }
}
