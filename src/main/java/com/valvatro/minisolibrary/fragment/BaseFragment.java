/*
 * Subclasses override the hooks that return null or -1 to supply a presenter and a view. The
 * presenter lives from onCreate to onDestroy, so it outlives a view that is destroyed and rebuilt.
 * The EventBus registration and the loading dialog belong to the view and are released in
 * onDestroyView.
 */
package com.valvatro.minisolibrary.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base fragment: the presenter is created in onCreate (also for fragments that make their own view);
 * the view comes from createViewBinding() or getResLayout() (kept in mView and rootView), then
 * onFragmentCreateView runs. Fragments with EventBus subscriber methods are registered while their
 * view exists.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    protected T presenter;
    protected View mView;
    protected View rootView;
    private boolean addFragment;
    private LoadingDialog loadingDialog;

    /**
     * The default of null means no presenter; onCreate and onDestroy then skip the presenter
     * calls.
     */
    protected T getPresenter() {
        return null;
    }

    /**
     * -1 means no layout resource; onCreateView checks it only when createViewBinding returned
     * null.
     */
    protected int getResLayout() {
        return -1;
    }

    protected ViewBinding createViewBinding() {
        return null;
    }

    /**
     * Runs after mView and rootView are set, so subclasses can already look up their views here.
     */
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinding binding = createViewBinding();
        if (binding != null) {
            mView = binding.getRoot();
        } else if (getResLayout() != -1) {
            mView = inflater.inflate(getResLayout(), container, false);
        }
        rootView = mView;
        onFragmentCreateView(inflater, container, savedInstanceState);
        // EventBus throws for a class with no @Subscribe methods and for a second registration of
        // the same object, hence both checks.
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The dialog is built on the fragment's context; dropping it here makes the next
        // showLoading build a fresh one.
        destroyLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    private boolean hasSubscriber() {
        // getDeclaredMethods sees only one class's own methods, so the loop climbs from the
        // concrete class up to, but not including, BaseFragment; a @Subscribe method in an
        // intermediate base class counts.
        for (Class<?> c = getClass(); c != BaseFragment.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    public <V extends View> V findViewById(int id) {
        // Returns null before onCreateView has produced a view, or when the fragment made none.
        return mView == null ? null : mView.findViewById(id);
    }

    public boolean getAddFragment() {
        return addFragment;
    }

    public void setAddFragment(boolean addFragment) {
        this.addFragment = addFragment;
    }

    public void showLoading() {
        // getContext is null while the fragment is detached; the call is then ignored.
        if (getContext() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        // A null message hides the text row, and true lets the back key close the dialog.
        loadingDialog.show(null, true);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void destroyLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
