/*
 * Displays the store and shelf-display parts of an approval detail through data binding.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.intelligentplatform.databinding.FragmentStoreInfoBinding;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter.StoreInformationPresenter;

/**
 * Shows store and shelf display details through data binding; values are kept in the presenter
 * and bound by lazyLoad, or by refreshData once the view exists.
 */
public class StoreInformationFragment extends SPLazyBaseFragment<StoreInformationPresenter> {
    private FragmentStoreInfoBinding dataBinding;

    @Override
    protected StoreInformationPresenter getPresenter() {
        return new StoreInformationPresenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_store_info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated through DataBindingUtil, so the layout must be a data-binding
        // layout; this is also why onFragmentCreateView has nothing to do.
        dataBinding = DataBindingUtil.inflate(inflater, getResLayout(), container, false);
        return dataBinding.getRoot();
    }

    @Override
    protected void lazyLoad() {
        // Binding happens in lazyLoad; a later refreshData call also updates the binding.
        dataBinding.setStore(presenter.getStore());
        dataBinding.setShelfDisplay(presenter.getShelfDisplay());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here releases the binding once the fragment's view is destroyed.
        dataBinding.unbind();
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    public void refreshData(ShelfApprovalDetailBean data) {
        if (data != null) {
            presenter.setStore(data.getStore());
            presenter.setShelfDisplay(data.getShelfDisplay());
            // refreshData can arrive before the binding exists. In that case the values stay in
            // the presenter until lazyLoad binds them.
            if (dataBinding != null) {
                dataBinding.setStore(presenter.getStore());
                dataBinding.setShelfDisplay(presenter.getShelfDisplay());
            }
        }
    }
}
