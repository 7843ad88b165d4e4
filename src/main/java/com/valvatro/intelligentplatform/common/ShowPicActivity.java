/*
 * Full-screen picture viewer. Its presenter holds the picture list and the selected position, and
 * the activity shows them in a pager under a transparent toolbar.
 */
package com.valvatro.intelligentplatform.common;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.intelligentplatform.common.presenter.ShowPicPresenter;
import com.valvatro.intelligentplatform.view.PicViewPager;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

public class ShowPicActivity extends SPToolbarBaseActivity<ShowPicPresenter> {

    /**
     * Key names for passing the picture list and the starting position to this screen.
     */
    public static final String KEY_PIC_LIST = "KEY_PIC_LIST";
    public static final String KEY_SELECT_POSITION = "KEY_SELECT_POSITION";

    PicViewPager vpg_list;

    @Override
    protected ShowPicPresenter getPresenter() {
        return new ShowPicPresenter(this);
    }

    @Override
    public String getTitleName() {
        // Builds a title such as "2/5" from the selected position and the list size, and returns
        // "" when the list is empty.
        if (!ListUtils.isEmptyList(presenter.getPic_list()))
            return presenter.getSelected_position() + "/" + presenter.getPic_list().size();
        return "";
    }

    @Override
    protected View getBindingView() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_show_pic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the transparent status-bar style only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusTitleUtils.setTransparentImage(this);
        }

        vpg_list = findViewById(R.id.vpg_list);
        // Restyles the inherited toolbar so it overlays the image: the divider is hidden, the
        // background is transparent, and the back icon and title are white.
        view_line.setVisibility(View.GONE);
        clt_title_bg.setBackgroundColor(cl_transparent);
        view_back.setImageResource(R.drawable.ic_white_back);
        tvw_title.setTextColor(cl_white);

        // Fills the pager with the presenter's picture list, the same list the title counts.
        vpg_list.refreshData(presenter.getPic_list());
    }
}
