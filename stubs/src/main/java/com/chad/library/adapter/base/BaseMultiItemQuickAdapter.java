// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a quick adapter
// whose row layout is chosen by each item's type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    int getLayoutId(int viewType) {
        int id = layouts.get(viewType, 0);
        // An unregistered type throws here at once; the library instead returns -404 as the layout
        // id and fails later, when it inflates that id.
        if (id == 0) throw new IllegalStateException("No layout for item type " + viewType);
        return id;
    }
}
