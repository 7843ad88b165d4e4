/*
 * Lists parent categories by name, painting the row at selectPosition white and all other rows
 * light grey. Changing selectPosition only affects rows as they are rebound, so callers must
 * notify the adapter afterwards.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.databinding.ItemSelectDcBigcategoryBinding;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CommonCategory;

public class SelectDisplayParentAdapter<T extends CommonCategory> extends BaseQuickAdapter<T, BaseViewHolder> {

    public SelectDisplayParentAdapter() {
        super(R.layout.item_select_dc_bigcategory);
    }

    @Override
    protected void convert(BaseViewHolder helper, final T item) {
        ItemSelectDcBigcategoryBinding binding = ItemSelectDcBigcategoryBinding.bind(helper.itemView);
        binding.tvwShelfName.setText(item.getMName());
        // Compares against the holder's layout position. The field starts at 0, so the first row
        // is highlighted until a caller changes it.
        if (selectPosition == helper.getLayoutPosition()) {
            binding.getRoot().setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            binding.getRoot().setBackgroundColor(mContext.getResources().getColor(R.color.cl_f6f6f6));
        }
    }

    //被选中的位置
    public int selectPosition = 0;
}
