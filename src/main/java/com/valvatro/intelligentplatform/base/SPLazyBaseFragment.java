/*
 * Runs lazyLoad once the view exists and the fragment is visible, whichever of onActivityCreated,
 * setUserVisibleHint, onHiddenChanged and onResume comes last. It then clears both flags, so the
 * load does not repeat until onActivityCreated runs again.
 */
package com.valvatro.intelligentplatform.base;

import android.os.Bundle;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.fragment.BaseFragment;

public abstract class SPLazyBaseFragment< T extends BasePresenter> extends BaseFragment< T> {
    protected boolean isVisibleToUser;
    protected boolean isViewInitiated;
    /**
     * This is set once any visibility callback arrives, including a hide. From then on, onResume
     * stops forcing visibility to true.
     */
    protected boolean isGoToUserVisibleHint;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        // If setUserVisibleHint(true) arrived before the view existed, the flag was stored, and
        // this call then loads.
        isCanLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        isGoToUserVisibleHint = true;
        Log.d(getClass().getName(), "setUserVisibleHint: " + isVisibleToUser);
        if (isVisibleToUser) {
            isCanLoadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisibleToUser = !hidden;
        if (hidden) isGoToUserVisibleHint = true;
        Log.d(getClass().getName(), "onHiddenChanged: " + hidden);
        if (isVisibleToUser) {
            isCanLoadData();
        }
    }

    /**
     * 未收到可见性回调时，默认视为可见
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isGoToUserVisibleHint) {
            isVisibleToUser = true;
        }
        Log.d(getClass().getName(), "onResume: true");
        isCanLoadData();

    }

    /**
     * In a container that sends no visibility callbacks, onActivityCreated sets the view flag and
     * onResume sets visibility and loads. A later onResume finds the view flag false and does
     * nothing.
     */
    private void isCanLoadData() {
        if (isViewInitiated && isVisibleToUser) {
            Log.d(getClass().getName(), " lazyLoad data");
            lazyLoad();
            //防止重复加载数据
            isViewInitiated = false;
            isVisibleToUser = false;
        }
    }

    protected abstract void lazyLoad();

    @Override
    protected ViewBinding createViewBinding() {
        return null;
    }
}
