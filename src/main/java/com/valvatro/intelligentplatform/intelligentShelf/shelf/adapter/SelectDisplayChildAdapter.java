/*
 * Lists child categories by name. An item whose code matches any entry in the public selectList is
 * drawn red, and if it has small-category names they are shown joined with "、" on a second line.
 * Callers must assign selectList before any row binds. Each bind first resets color, padding and
 * visibility so recycled rows drop the selected look.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.databinding.ItemSelectDisplayclassBinding;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CommonCategory;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.List;

public class SelectDisplayChildAdapter<T extends CommonCategory> extends BaseQuickAdapter<T, BaseViewHolder> {

    public SelectDisplayChildAdapter() {
        super(R.layout.item_select_displayclass);
    }

    @Override
    protected void convert(BaseViewHolder helper, final T item) {
        // A binding is created from the holder's view on each bind rather than being cached.
        ItemSelectDisplayclassBinding binding = ItemSelectDisplayclassBinding.bind(helper.itemView);
        binding.tvwShelfName.setText(item.getMName());
        //间距
        int spacing = DisplayUtils.dp2px(15.f);
        binding.tvwShelfName.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
        binding.tvwShelfName.setPadding(spacing, spacing, spacing, spacing);
        binding.tvwSmallCategory.setVisibility(View.GONE);
        //当陈列名称在被选择的列表，将字体变成红色
        if (listContainsBean(item)) {
            int spacing2 = DisplayUtils.dp2px(2.f);
            binding.tvwShelfName.setTextColor(mContext.getResources().getColor(R.color.cl_cc2821));
            if (!ListUtils.isEmptyList(item.getShowSmallName())) {
                // Bottom padding shrinks to 2dp so the small-category line sits close to the name.
                binding.tvwShelfName.setPadding(spacing, spacing, spacing, spacing2);
                binding.tvwSmallCategory.setVisibility(View.VISIBLE);
                StringBuilder actionPlanSb = new StringBuilder();
                for (int i = 0; i < item.getShowSmallName().size(); i++) {
                    actionPlanSb.append("、" + item.getShowSmallName().get(i));
                }
                // Every name is prefixed with "、" and substring(1) removes the first one:
                // ["a","b"] becomes "、a、b" and then "a、b".
                String s = actionPlanSb.substring(1, actionPlanSb.length());
                binding.tvwSmallCategory.setText(s);
            }
        }
    }

    private boolean listContainsBean(T item) {
        // Matching is by getMCode equality in a linear scan. A null selectList, or an entry with a
        // null code, throws NullPointerException.
        for (T t : selectList) {
            if (t.getMCode().equals(item.getMCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the selected items whose codes decide which rows are highlighted; the adapter itself
     * never fills it.
     */
    public List<T> selectList;
}
