/*
 * Shows a bottom popup listing the display suggestions of a DisplaySuggestionDetailBean. Each
 * group is pruned to entries that were accepted, have a comparison result other than 3, and belong
 * to a group whose stock status is "1". onCreate binds the layout and filters the groups in place.
 * It then calls measureItemTextMaxWidth to size the header cells and hand the column widths to
 * listView, and only after that gives the list the filtered groups. The bean passed to the
 * constructor is modified, so the caller also sees the pruned lists and the isHideReason flag.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.Paint;

import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.databinding.ViewVerificationOfDisplaySuggestionsBinding;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 陈列建议核查
 */
public class VerificationOfDisplaySuggestionsPopup extends BottomPopupView {

    /**
     * Detail data supplied by the caller; onCreate prunes its groups in place rather than working
     * on a copy.
     */
    private DisplaySuggestionDetailBean mDetailBean;

    /**
     * Public so code outside the popup can reach the bound views; it stays null until onCreate
     * runs.
     */
    public ViewVerificationOfDisplaySuggestionsBinding mViewBinding;

    public VerificationOfDisplaySuggestionsPopup(Context context, DisplaySuggestionDetailBean detailBean) {
        super(context);
        mDetailBean = detailBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_verification_of_display_suggestions;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the first child of bottomPopupContainer, giving typed access to the header cells
        // and listView.
        mViewBinding = ViewVerificationOfDisplaySuggestionsBinding.bind(bottomPopupContainer.getChildAt(0));

        //只保留接受、相符且有库存的数据
        List<DisplaySuggestionDetailBean.DataBean> removeBeanList = new ArrayList<>();
        // Collects the surviving entries of all groups so column widths are measured over the
        // whole table rather than per group.
        List<DisplaySuggestionDetailBean.DataBean> existBeanList = new ArrayList<>();
        // mDetailBean.data, each group's respList and each group's recommendDisplayStockStatus
        // must be non-null, or this loop throws a NullPointerException.
        for (DisplaySuggestionDetailBean.Group item : mDetailBean.data) {
            // The removal buffer is shared by all groups, so it is cleared before each group is
            // scanned.
            removeBeanList.clear();

            // The stock status belongs to the group, not the entry, so a group whose status is not
            // "1" loses every entry and ends with an empty respList.
            for (DisplaySuggestionDetailBean.DataBean dataBean : item.respList) {
                //不是接受+相符+有库存的，移除
                if (!(dataBean.isAccept == 1 && dataBean.contrastResult != 3 && item.recommendDisplayStockStatus.equals("1"))) {
                    removeBeanList.add(dataBean);
                }
            }
            // Removal happens after the scan because removing from respList inside the for-each
            // above would throw ConcurrentModificationException.
            item.respList.removeAll(removeBeanList);
            existBeanList.addAll(item.respList);
            // Every group is flagged, including groups that the filter emptied.
            item.isHideReason = true;
        }

        // Widths are computed and pushed into listView before refreshData, so the list already
        // holds them when it receives the pruned groups.
        measureItemTextMaxWidth(existBeanList);
        mViewBinding.listView.refreshData(mDetailBean.data);
    }

    /**
     * Sizes each column as the widest of its header label and the values in existBeanList, each
     * measured at 16dp text plus 30dp padding. It applies the widths to the header views and
     * copies them into listView's fields. Example: a header measuring 64px with 90px of padding
     * starts the column at 154px, and a shelf name measuring 100px raises it to 190px.
     */
    private void measureItemTextMaxWidth(List<DisplaySuggestionDetailBean.DataBean> existBeanList) {
        float itemDisplayAreaWidth;
        float itemDisplayMaxWidth;
        float itemInventoryMetersWidth;
        float itemNeedIncreaseDecreaseMeterMaxWidth;
        float itemCurrentMeterMaxWidth;
        float itemRecommendedMeterMaxWidth;
        float itemComparisonResultsMaxWidth;
        float itemGoodsShelvesMaxWidth;
        float shelfBrandMaxWidth;

        // The text size is a pixel value converted from 16dp, so all measurements scale with
        // screen density.
        float textSize = SizeUtils.dp2px(16);
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        float defaultPadding = SizeUtils.dp2px(30);
        float widthTemp = paint.measureText("接受") + defaultPadding;
        // The display area and inventory meter columns keep their header widths; no row values are
        // measured for them.
        itemDisplayAreaWidth = paint.measureText("陈列专区") + defaultPadding;
        itemInventoryMetersWidth = paint.measureText("库存米数") + defaultPadding;
        itemDisplayMaxWidth = paint.measureText("陈列类") + defaultPadding;
        itemGoodsShelvesMaxWidth = paint.measureText("货架") + defaultPadding;
        itemComparisonResultsMaxWidth = paint.measureText("对比结果") + defaultPadding;
        itemRecommendedMeterMaxWidth = paint.measureText("建议米数") + defaultPadding;
        itemCurrentMeterMaxWidth = paint.measureText("当前米数") + defaultPadding;
        itemNeedIncreaseDecreaseMeterMaxWidth = paint.measureText("需增减米数") + defaultPadding;
        widthTemp = paint.measureText("库存") + defaultPadding;
        shelfBrandMaxWidth = paint.measureText("货架品牌") + defaultPadding;

        // With an empty list, every column stays at its header width.
        for (DisplaySuggestionDetailBean.DataBean bean : existBeanList) {
            widthTemp = paint.measureText(bean.displayName) + defaultPadding;
            if (widthTemp > itemDisplayMaxWidth) {
                itemDisplayMaxWidth = widthTemp;
            }
            widthTemp = paint.measureText(bean.shelfName) + defaultPadding;
            if (widthTemp > itemGoodsShelvesMaxWidth) {
                itemGoodsShelvesMaxWidth = widthTemp;
            }
            // Numeric fields are measured in their string form, produced by concatenating them
            // with an empty string.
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

        // The cast truncates fractional pixels. Only the layout params change here, so the
        // requestLayout calls below are what make the new widths take effect.
        mViewBinding.include.tvDisName.getLayoutParams().width = (int) itemDisplayMaxWidth;
        mViewBinding.include.tvInventoryMeters.getLayoutParams().width = (int) itemInventoryMetersWidth;
        mViewBinding.include.tvGoodsShelves.getLayoutParams().width = (int)itemGoodsShelvesMaxWidth;
        mViewBinding.include.tvComparisonResults.getLayoutParams().width = (int) itemComparisonResultsMaxWidth;
        mViewBinding.include.tvRecommendedMeter.getLayoutParams().width = (int)itemRecommendedMeterMaxWidth;
        mViewBinding.include.tvCurrentMeter.getLayoutParams().width = (int)itemCurrentMeterMaxWidth;
        mViewBinding.include.tvIncDecMeter.getLayoutParams().width = (int)itemNeedIncreaseDecreaseMeterMaxWidth;
        mViewBinding.include.tvDisName.requestLayout();
        mViewBinding.include.tvInventoryMeters.requestLayout();
        mViewBinding.include.tvGoodsShelves.requestLayout();
        mViewBinding.include.tvComparisonResults.requestLayout();
        mViewBinding.include.tvRecommendedMeter.requestLayout();
        mViewBinding.include.tvCurrentMeter.requestLayout();
        mViewBinding.include.tvIncDecMeter.requestLayout();
        // The list receives every width, including the display area and shelf brand widths, which
        // no header view here uses.
        mViewBinding.listView.shelfBrandMaxWidth = shelfBrandMaxWidth;
        mViewBinding.listView.itemDisplayAreaWidth = itemDisplayAreaWidth;
        mViewBinding.listView.itemDisplayMaxWidth = itemDisplayMaxWidth;
        mViewBinding.listView.itemInventoryMetersWidth = itemInventoryMetersWidth;
        mViewBinding.listView.itemNeedIncreaseDecreaseMeterMaxWidth = itemNeedIncreaseDecreaseMeterMaxWidth;
        mViewBinding.listView.itemCurrentMeterMaxWidth = itemCurrentMeterMaxWidth;
        mViewBinding.listView.itemRecommendedMeterMaxWidth = itemRecommendedMeterMaxWidth;
        mViewBinding.listView.itemComparisonResultsMaxWidth = itemComparisonResultsMaxWidth;
        mViewBinding.listView.itemGoodsShelvesMaxWidth = itemGoodsShelvesMaxWidth;
    }
}
