/*
 * Shows a bottom popup with a two-part table of display suggestions: a left RecyclerView of
 * display names and a right RecyclerView of shelf, comparison, meter and tag columns. onCreate
 * first prunes the caller's DisplaySuggestionDetailBean in place. Only accepted entries with a
 * comparison result other than 3, in groups whose stock status is "1", are kept.
 * measureItemTextMaxWidth then stores column widths in fields that both the header views and
 * DisplayCategoryInfoAdapter read. Both adapters receive one shared list, so row i on the left and
 * right describes the same entry, and the two lists are passed together to
 * RecyclerViewUtils.scrollSync.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.Paint;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.databinding.ItemDisplaySuggestionDetailCheck2Binding;
import com.valvatro.intelligentplatform.databinding.ItemDisplaySuggestionDetailCheckDisplayCateogryBinding;
import com.valvatro.intelligentplatform.databinding.ViewVerificationOfDisplaySuggestions2Binding;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.utils.ShelfConstants;
import com.valvatro.intelligentplatform.utils.RecyclerViewUtils;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 陈列建议核查
 */
public class VerificationOfDisplaySuggestionsPopup2 extends BottomPopupView {

    /**
     * Column widths in pixels, written by measureItemTextMaxWidth and read by the inner adapters
     * when binding rows; they stay zero until onCreate has measured.
     */
    float itemDisplayAreaWidth;
    float shelfBrandMaxWidth;
    float itemInventoryMetersWidth;
    float inventoryStatusMaxWidth;
    float itemGoodsShelvesMaxWidth;
    float itemComparisonResultsMaxWidth;
    float itemRecommendedMeterMaxWidth;
    float itemCurrentMeterMaxWidth;
    float itemNeedIncreaseDecreaseMeterMaxWidth;
    float itemAcceptRejectWidth;
    float tagMaxWidth;
    /**
     * The caller's data; onCreate prunes each group's respList in place.
     */
    private DisplaySuggestionDetailBean mDetailBean;
    /**
     * Public; null until onCreate binds it.
     */
    public ViewVerificationOfDisplaySuggestions2Binding mViewBinding;

    public VerificationOfDisplaySuggestionsPopup2(Context context, DisplaySuggestionDetailBean detailBean) {
        super(context);
        mDetailBean = detailBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_verification_of_display_suggestions_2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the popup's implementation view, the layout named by getImplLayoutId.
        mViewBinding = ViewVerificationOfDisplaySuggestions2Binding.bind(getPopupImplView());

        //只保留接受、相符且有库存的数据
        List<DisplaySuggestionDetailBean.DataBean> removeBeanList = new ArrayList<>();
        // Gathers the surviving entries of all groups so one set of widths covers every row.
        List<DisplaySuggestionDetailBean.DataBean> existBeanList = new ArrayList<>();
        for (DisplaySuggestionDetailBean.Group item : mDetailBean.data) {
            // The buffer is shared across groups and reset for each one.
            removeBeanList.clear();

            for (DisplaySuggestionDetailBean.DataBean dataBean : item.respList) {
                // The stock status is checked per group, so a group whose
                // recommendDisplayStockStatus is not "1" loses all its entries. A null status
                // throws a NullPointerException.
                if (!(dataBean.isAccept == 1 && dataBean.contrastResult != 3 && item.recommendDisplayStockStatus.equals("1"))) {
                    removeBeanList.add(dataBean);
                }
            }
            // Removing after the scan avoids the ConcurrentModificationException that modifying
            // respList during the for-each would cause.
            item.respList.removeAll(removeBeanList);
            existBeanList.addAll(item.respList);
            item.isHideReason = true;
        }

        // Measuring runs before the adapters are created, so the width fields are set by the time
        // any row is bound.
        measureItemTextMaxWidth(existBeanList);
        List<DisplaySuggestionDetailBean.DataBean> displayCategoryList = new ArrayList<>();
        for (int i = 0; i < mDetailBean.data.size(); i++) {
            DisplaySuggestionDetailBean.Group group = mDetailBean.data.get(i);
            // For each group, a non-empty filterList is shown in place of respList. The widths
            // above were measured from the pruned respList entries only.
            displayCategoryList.addAll(ListUtils.isEmptyList(group.filterList) ? group.respList : group.filterList);
        }

        DisplayCategoryAdapter displayCategoryAdapter = new DisplayCategoryAdapter();
        // Both adapters get the same list instance, which keeps their row positions in step.
        displayCategoryAdapter.setNewData(displayCategoryList);
        mViewBinding.rvDisplayCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvDisplayCategory.setAdapter(displayCategoryAdapter);

        DisplayCategoryInfoAdapter displayCategoryInfoAdapter = new DisplayCategoryInfoAdapter();
        displayCategoryInfoAdapter.setNewData(displayCategoryList);
        mViewBinding.rvCategoryInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvCategoryInfo.setAdapter(displayCategoryInfoAdapter);

        RecyclerViewUtils.Companion.scrollSync(mViewBinding.rvDisplayCategory, mViewBinding.rvCategoryInfo);
    }


    /**
     * Starts each column at its header label's width plus 30dp of padding at 16dp text, then
     * widens it to the largest measured value in existBeanList. It stores the results in the
     * fields and applies fixed header widths by looking the views up by id. Example: a 64px header
     * with 90px of padding gives 154px, and an upDownMeters value measuring 120px widens the
     * column to 210px.
     */
    private void measureItemTextMaxWidth(List<DisplaySuggestionDetailBean.DataBean> existBeanList) {

        float textSize = SizeUtils.dp2px(16);
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        float defaultPadding = SizeUtils.dp2px(30);
        float widthTemp = paint.measureText("接受") + defaultPadding;
        // The accept/reject width comes from the header label only; no row value changes it.
        itemAcceptRejectWidth = widthTemp;
        itemDisplayAreaWidth = paint.measureText("陈列专区") + defaultPadding;
        itemInventoryMetersWidth = paint.measureText("库存米数") + defaultPadding;
        itemGoodsShelvesMaxWidth = paint.measureText("货架") + defaultPadding;
        itemComparisonResultsMaxWidth = paint.measureText("对比结果") + defaultPadding;
        itemRecommendedMeterMaxWidth = paint.measureText("建议米数") + defaultPadding;
        itemCurrentMeterMaxWidth = paint.measureText("当前米数") + defaultPadding;
        itemNeedIncreaseDecreaseMeterMaxWidth = paint.measureText("需增减米数") + defaultPadding;
        inventoryStatusMaxWidth = paint.measureText("库存") + defaultPadding;
        shelfBrandMaxWidth = paint.measureText("货架品牌") + defaultPadding;
        // The tag header text comes from a string resource, so its width follows the current
        // locale's text.
        tagMaxWidth = paint.measureText(getContext().getString(R.string.display_category_tag)) + defaultPadding;

        // An empty list leaves every column at its header width.
        for (DisplaySuggestionDetailBean.DataBean bean : existBeanList) {
            widthTemp = paint.measureText(bean.displayName);
            widthTemp = paint.measureText(bean.shelfName) + defaultPadding;
            if (widthTemp > itemGoodsShelvesMaxWidth) {
                itemGoodsShelvesMaxWidth = widthTemp;
            }
            widthTemp = paint.measureText(bean.contrastResult + "") + defaultPadding;
            if (widthTemp > itemComparisonResultsMaxWidth) {
                itemComparisonResultsMaxWidth = widthTemp;
            }
            widthTemp = paint.measureText(bean.recommendDisplayMeters + "") + defaultPadding;
            if (widthTemp > itemRecommendedMeterMaxWidth) {
                itemRecommendedMeterMaxWidth = widthTemp;
            }
            widthTemp = paint.measureText(bean.currentDisplayMeter + "") + defaultPadding;
            if (widthTemp > itemCurrentMeterMaxWidth) {
                itemCurrentMeterMaxWidth = widthTemp;
            }
            widthTemp = paint.measureText(bean.upDownMeters + "") + defaultPadding;
            if (widthTemp > itemNeedIncreaseDecreaseMeterMaxWidth) {
                itemNeedIncreaseDecreaseMeterMaxWidth = widthTemp;
            }
            widthTemp = paint.measureText("") + defaultPadding;
            if (widthTemp > shelfBrandMaxWidth) {
                shelfBrandMaxWidth = widthTemp;
            }
        }


        // Header cells are found by id on the root rather than through generated binding fields.
        // findViewById returns null for an absent id, which would throw here.
        mViewBinding.getRoot().findViewById(R.id.tv_inventory_meters).getLayoutParams().width = (int) itemInventoryMetersWidth;
        mViewBinding.getRoot().findViewById(R.id.tv_goods_shelves).getLayoutParams().width = (int) itemGoodsShelvesMaxWidth;
        mViewBinding.getRoot().findViewById(R.id.tv_comparison_results).getLayoutParams().width = (int) itemComparisonResultsMaxWidth;
        mViewBinding.getRoot().findViewById(R.id.tv_recommended_meter).getLayoutParams().width = (int) itemRecommendedMeterMaxWidth;
        mViewBinding.getRoot().findViewById(R.id.tv_current_meter).getLayoutParams().width = (int) itemCurrentMeterMaxWidth;
        mViewBinding.getRoot().findViewById(R.id.tv_inc_dec_meter).getLayoutParams().width = (int) itemNeedIncreaseDecreaseMeterMaxWidth;
        mViewBinding.getRoot().findViewById(R.id.tv_tag).getLayoutParams().width = (int) tagMaxWidth;
        mViewBinding.getRoot().findViewById(R.id.tv_dis_name).requestLayout();
        mViewBinding.getRoot().findViewById(R.id.tv_inventory_meters).requestLayout();
        mViewBinding.getRoot().findViewById(R.id.tv_goods_shelves).requestLayout();
        mViewBinding.getRoot().findViewById(R.id.tv_comparison_results).requestLayout();
        mViewBinding.getRoot().findViewById(R.id.tv_recommended_meter).requestLayout();
        mViewBinding.getRoot().findViewById(R.id.tv_current_meter).requestLayout();
        mViewBinding.getRoot().findViewById(R.id.tv_inc_dec_meter).requestLayout();
        mViewBinding.getRoot().findViewById(R.id.tv_tag).requestLayout();
    }

    /**
     * Right-hand rows. Each bind re-applies the measured widths to the row's cells so they match
     * the header, then fills in the values of one DataBean.
     */
    class DisplayCategoryInfoAdapter extends BaseQuickAdapter<DisplaySuggestionDetailBean.DataBean, BaseViewHolder> {
        public DisplayCategoryInfoAdapter() {
            super(R.layout.item_display_suggestion_detail_check_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, DisplaySuggestionDetailBean.DataBean item) {
            // The binding wraps the recycled itemView anew on every bind rather than being cached
            // in the holder.
            ItemDisplaySuggestionDetailCheck2Binding binding = ItemDisplaySuggestionDetailCheck2Binding.bind(helper.itemView);

            // The widths come from the enclosing popup's fields, which measureItemTextMaxWidth
            // filled before this adapter was created.
            binding.tvGoodsShelves.getLayoutParams().width = (int) itemGoodsShelvesMaxWidth;
            binding.tvComparisonResults.getLayoutParams().width = (int) itemComparisonResultsMaxWidth;
            binding.tvRecommendedMeter.getLayoutParams().width = (int) itemRecommendedMeterMaxWidth;
            binding.tvCurrentMeter.getLayoutParams().width = (int) itemCurrentMeterMaxWidth;


            binding.tvInventoryMeters.getLayoutParams().width = (int) itemInventoryMetersWidth;
            binding.tvIncDecMeter.getLayoutParams().width = (int) itemNeedIncreaseDecreaseMeterMaxWidth;
            binding.tvTag.getLayoutParams().width = (int) tagMaxWidth;

            binding.tvInventoryMeters.setText(item.stockMeter);
            binding.tvGoodsShelves.setText(item.shelfName);

            // Maps the numeric comparison code to a label. Code 3 shows an empty cell, and values
            // outside 0–3 set no text.
            switch (item.contrastResult) {
                case 0:
                    binding.tvComparisonResults.setText("未填报");
                    break;
                case 1:
                    binding.tvComparisonResults.setText("偏小");
                    break;
                case 2:
                    binding.tvComparisonResults.setText("偏大");
                    break;
                case 3:
                    binding.tvComparisonResults.setText("");
                    break;
            }
            binding.tvRecommendedMeter.setText(item.recommendDisplayMeters);
            binding.tvCurrentMeter.setText(item.currentDisplayMeter);
            binding.tvIncDecMeter.setText(item.upDownMeters);

            // The tag text is derived from the entry's weight by ShelfConstants.weightToTag.
            binding.tvTag.setText(ShelfConstants.Companion.weightToTag(item.weight));
        }
    }

    /**
     * Left-hand rows showing only the display name. This adapter is fed the same list as
     * DisplayCategoryInfoAdapter, so row positions correspond.
     */
    class DisplayCategoryAdapter extends BaseQuickAdapter<DisplaySuggestionDetailBean.DataBean, BaseViewHolder> {
        public DisplayCategoryAdapter() {
            super(R.layout.item_display_suggestion_detail_check_display_cateogry);
        }

        @Override
        protected void convert(BaseViewHolder helper, DisplaySuggestionDetailBean.DataBean item) {
            ItemDisplaySuggestionDetailCheckDisplayCateogryBinding binding = ItemDisplaySuggestionDetailCheckDisplayCateogryBinding.bind(helper.itemView);

            binding.tvDisName.setText(item.displayName);
        }
    }
}
