/*
 * Gives the fragment-hosting base the same title-bar setup as the toolbar activity. It looks up
 * the back and title views after super.onCreate, sets the status bar to white with dark text from
 * API 23 up, shows getTitleName, and makes back finish the screen unless setView_back_onClick
 * replaces that.
 */
package com.valvatro.intelligentplatform.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvatro.intelligentplatform.R;
import com.valvatro.minisolibrary.activity.BaseFragmentActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

public abstract class SPToolbarBaseFragmentActivity<T extends BasePresenter> extends BaseFragmentActivity<T> {
    protected ImageView view_back;
    protected TextView tvw_title;
    protected int color_white;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        color_white = ContextCompat.getColor(this, R.color.white);
        // Either view may be missing from the layout and stay null, so the title and back steps
        // check for null first. clt_title_bg and view_line are not looked up here.
        view_back = findViewById(R.id.view_back);
        tvw_title = findViewById(R.id.tvw_title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//白色时状态栏要配合字体黑色
            StatusTitleUtils.setStatuesColor(this, color_white, true);
        }
        if (tvw_title != null) {
            tvw_title.setText(getTitleName());
        }
        if (view_back != null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * The back view's click: finishes the screen.
     */
    protected void view_back_OnClick() {
        finish();
    }

    protected void setView_back_onClick(View.OnClickListener onClickListener) {
        if (view_back != null) {
            // This replaces the default finish listener, and does nothing when no back view was
            // found.
            view_back.setOnClickListener(onClickListener);
        }
    }

    public abstract String getTitleName();
}
