/*
 * Splash screen that plays an alpha animation on its image and, after 2000 ms, opens the login
 * screen through readyGoThenKill when no saved user info exists, or the main page otherwise. A
 * launch that only brings an existing task to the front closes the splash screen at once.
 */
package com.valvatro.intelligentplatform.login.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.login.bean.UserBean;
import com.valvatro.intelligentplatform.mainpage.activtity.NewMainActivity;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

public class SplashActivity extends BaseActivity {

    ImageView ivw_img;

    @Override
    protected int getResLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected View getBindingView() {
        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this call precedes
        // setContentView.
        requestWindowFeature(
                Window.FEATURE_NO_TITLE);// 去掉Activity上面的标题
       super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (Build.VERSION.SDK_INT >= 23) {
            StatusTitleUtils.setTransparentImage(this);
        }

        // When the launch only brought an existing task to the front, the splash closes
        // immediately without scheduling any navigation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // The saved user info decides the target: null leads to login, and any other value leads
        // to the main page.
        UserBean userBean = ConfigComponent.getInstance().getUserInfo();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_alpha);
        // Every listener callback is empty; the handler below times the navigation, not the end of
        // the animation.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {

            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        ivw_img = findViewById(R.id.ivw_img);
        // Clearing first lets the animation restart from its beginning.
        ivw_img.clearAnimation();       //先清除view中旧的动画
        ivw_img.startAnimation(animation);    //重新给imageview设置动画
        if (userBean == null) {
            new Handler().postDelayed(() -> new NavigationComponent(SplashActivity.this).readyGoThenKill(LoginActivity.class), 2000);
        } else {
            new Handler().postDelayed(() -> new NavigationComponent(SplashActivity.this).readyGoThenKill(NewMainActivity.class), 2000);
        }


    }

}
