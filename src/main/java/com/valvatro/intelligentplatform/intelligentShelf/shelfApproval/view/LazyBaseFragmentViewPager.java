/*
 * A ViewPager that holds a fixed list of SPLazyBaseFragment pages and can have swiping turned off.
 * Callers construct it, then call initView with a FragmentManager and the fragments, which creates
 * the adapter and attaches it. Swiping stays disabled until setScroll(true), because isScroll
 * starts false.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class LazyBaseFragmentViewPager extends ViewPager {
    private List<SPLazyBaseFragment> fragmentList;
    private MAdapter adapter;
    private boolean isScroll;

    public LazyBaseFragmentViewPager(@NonNull Context context) {
        super(context);
        initView();
    }

    public LazyBaseFragmentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Runs from both constructors, so fragmentList is never null, even before the public initView
     * is called.
     */
    private void initView() {
        fragmentList = new ArrayList<>();
    }

    public void initView(FragmentManager manager, List<SPLazyBaseFragment> fragmentList) {
        adapter = new MAdapter(manager);
        if (!ListUtils.isEmptyList(fragmentList)) {
            // Fragments are appended, so calling initView again adds to the pages already held
            // rather than replacing them.
            this.fragmentList.addAll(fragmentList);
        }
        // The limit equals the page count, so every page stays alive once created. With 3
        // fragments the limit is 3.
        setOffscreenPageLimit(this.fragmentList.size());
        setAdapter(adapter);
    }


    private class MAdapter extends FragmentPagerAdapter {

        public MAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The adapter returns the caller's own fragment instances rather than creating new
            // ones.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return ListUtils.isEmptyList(fragmentList) ? 0 : fragmentList.size();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false when scrolling is off leaves touches to the child views, so page content
        // still receives taps.
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    // When scrolling is disabled, touches are consumed so swiping does not change pages.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        } else {
            return true;
        }
    }

    public void setScroll(boolean canScroll) {
        this.isScroll = canScroll;
    }
}
