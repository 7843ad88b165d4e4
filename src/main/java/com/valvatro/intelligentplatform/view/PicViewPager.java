/*
 * Pages through pictures, one full-size ImageView per PicBean in dataList, which the inner adapter
 * reads directly. refreshData replaces the list contents and notifies the adapter. Because
 * getItemPosition returns POSITION_NONE, every page is rebuilt on each notify. A page loads the
 * bean's URL if set, else its local path, else a default drawable. A tap reports the page index to
 * the listener.
 */
package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.bean.PicBean;
import com.valvatro.minisolibrary.utils.GlideUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PicViewPager extends ViewPager {

    /**
     * Created once in initView and then only cleared and refilled, so the adapter and getDataList
     * always see the same list object.
     */
    private List<PicBean> dataList;
    private MAdapter adapter;
    private PicViewPagerListener picViewPagerListener;

    public PicViewPager(Context context) {
        super(context);
        initView();
    }

    public PicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The list starts empty, so the pager shows no pages until refreshData is called.
     */
    private void initView() {
        dataList     = new ArrayList<>();
        adapter      = new MAdapter();
        this.setAdapter(adapter);

    }

    /**
     * 批量的新数据刷新
     */
    public void refreshData(List<PicBean> picBeans){
        // A null or empty argument leaves the pager empty.
        dataList.clear();
        if (!ListUtils.isEmptyList(picBeans)) {
            dataList.addAll(picBeans);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 单个可以放网络或者本地图片地址
     */
    public void refreshData(String picUrl){
        // An empty string also clears the pager; otherwise the string is stored as the bean's URL,
        // giving one page.
        dataList.clear();
        if (!StringUtils.isEmpty(picUrl)) {

            PicBean picBean = new PicBean();
            picBean.setPicUrl(picUrl);
            dataList.add(picBean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list. Changes made through it reach the pager only after the adapter is
     * notified, which here only refreshData does.
     */
    public List<PicBean> getDataList(){
        return dataList;
    }


    private class MAdapter extends PagerAdapter{
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Builds the page view, adds it to the container and returns the view itself as the page
         * key, which isViewFromObject matches by identity.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            PicBean picBean = dataList.get(position);
            ImageView imageView = new ImageView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            //加载图片
            if (!StringUtils.isEmpty(picBean.getPicUrl())) {
                GlideUtils.builder(PicViewPager.this)
                        .url(picBean.getPicUrl())
                        .initImg(imageView);
            }else if (!StringUtils.isEmpty(picBean.getPicLocalPath())) {
                GlideUtils.builder(PicViewPager.this)
                        .path(picBean.getPicLocalPath())
                        .initImg(imageView);
            }else {
                GlideUtils.builder(PicViewPager.this)
                        .resId(R.drawable.ic_default_pic)
                        .initImg(imageView);
            }
            // position is fixed when the page is built; pages are rebuilt after every refresh, so
            // it matches the current list.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picViewPagerListener != null) {
                        picViewPagerListener.itemClick(position);
                    }
                }
            });
            container.addView(imageView);

            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Marks every page as changed, so notifyDataSetChanged destroys and recreates all pages
         * instead of keeping old images.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    public void setPicViewPagerListener(PicViewPagerListener picViewPagerListener) {
        this.picViewPagerListener = picViewPagerListener;
    }

    public interface PicViewPagerListener{
        void itemClick(int position);
    }

}
