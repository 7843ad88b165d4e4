package com.valvatro.minisolibrary.activity;

import com.valvatro.minisolibrary.base.BasePresenter;

/**
 * Base for screens that host fragments; same contract as BaseActivity.
 */
public abstract class BaseFragmentActivity<T extends BasePresenter> extends BaseActivity<T> {
}
