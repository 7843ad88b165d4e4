/*
 * Wires up a shared title bar for activities. After super.onCreate it looks up the title views,
 * sets the status bar to white with dark text, shows getTitleName in the title and makes the back
 * view finish the screen. Subclasses supply the title and may swap the back action through
 * setView_back_onClick.
 */
package com.valvatro.intelligentplatform.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.valvatro.intelligentplatform.R;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

public abstract class SPToolbarBaseActivity<T extends BasePresenter> extends BaseActivity<T> {
    protected ImageView view_back;
    protected TextView tvw_title;
    protected ConstraintLayout clt_title_bg;
    protected View view_line;
    protected int cl_transparent;
    protected int cl_white;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cl_transparent = ContextCompat.getColor(this, R.color.transparent);
        cl_white = ContextCompat.getColor(this, R.color.white);
        // These lookups run after super.onCreate. Any view missing from the layout stays null,
        // which is why the title and back steps check for null first.
        clt_title_bg = findViewById(R.id.clt_title_bg);
        view_back = findViewById(R.id.view_back);
        tvw_title = findViewById(R.id.tvw_title);
        view_line = findViewById(R.id.view_line);
        // The white bar with dark status text is applied only from API 23 (M) up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//白色时状态栏要配合字体黑色
            StatusTitleUtils.setStatuesColor(this, cl_white, true);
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
            // This replaces the default finish listener, and does nothing when there is no back
            // view.
            view_back.setOnClickListener(onClickListener);
        }
    }

    public abstract String getTitleName();
}
