/*
 * Adds a one-time hook to the lazy fragment. After setAllowLoadData(true), the first
 * onHiddenChanged, whether hiding or showing, calls onHiddenChangedLazyLoad, which does nothing
 * unless overridden.
 */
package com.valvatro.intelligentplatform.base;

import androidx.viewbinding.ViewBinding;

import com.valvatro.minisolibrary.base.BasePresenter;

public abstract class SPLazyBaseFragment2<T extends BasePresenter> extends SPLazyBaseFragment<T> {

    private boolean allowLoadData = false;
    /** 是否第一次加载*/
    private boolean isFirstLoad = true;
    /** 是否已通过 onHiddenChanged 初次加载*/
    protected boolean isInitShow = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isFirstLoad && allowLoadData) {
            isFirstLoad = false;
            // isInitShow is set before the hook runs, and by then the parent's onHiddenChanged has
            // already had its chance to call lazyLoad.
            isInitShow = true;

            onHiddenChangedLazyLoad();
        }
    }

    protected void onHiddenChangedLazyLoad() {

    }

    public void setAllowLoadData(boolean allowLoadData) {
        this.allowLoadData = allowLoadData;
    }

    @Override
    protected ViewBinding createViewBinding() {
        return null;
    }

    @Override
    protected abstract void lazyLoad();
}
