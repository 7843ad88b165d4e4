package com.valvatro.minisolibrary.activity;

import com.valvatro.minisolibrary.base.BasePresenter;

/**
 * Base for screens that host fragments; same contract as BaseActivity.
 */
public abstract class BaseFragmentActivity<T extends BasePresenter> extends BaseActivity<T> {
    /** True between onPause and onResume. */
    protected boolean isActivityPause;

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super, so the flag still reads true while the fragments resume inside
        // super.onResume.
        isActivityPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set after super.onPause. It stays true until the next onResume.
        isActivityPause = true;
    }
}
