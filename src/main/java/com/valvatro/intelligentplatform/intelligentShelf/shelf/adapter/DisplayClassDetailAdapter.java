/*
 * Binds one row per StockCompareBean: display name, submitted and stock meters, fixed frame count,
 * weight tag, 14-day sales, a turnover column and a depth coefficient cell. When a new list
 * arrives, setNewData carries each row's depth coefficient over from the old list by displayCode,
 * so a user's picks survive a reload. Tapping the depth coefficient cell opens an XPopup list. The
 * pick is written into the bean, posted as a DepthCoefficientEvent on the default EventBus,
 * redrawn in the row, and passed on to a SetShelfInfoActivity host for a refresh. mIsStockCompare
 * is fixed at construction and switches the turnover column between status labels and rounded
 * days.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.eventBus.DepthCoefficientEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.utils.ShelfConstants;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * title: 购进数量分类占比修改陈列分类
 * describe: 陈列分类邮差修改状态适配器
 */
public class DisplayClassDetailAdapter extends BaseQuickAdapter<StockCompareBean, BaseViewHolder> {

    /**
     * Only the one-argument constructor sets this; the no-argument constructor leaves it false, so
     * the turnover column shows days.
     */
    private boolean mIsStockCompare;

    /**
     * 是否显示深度系数
     */
    public boolean isShowDepthCoefficient = true;

    public DisplayClassDetailAdapter() {
        super(R.layout.item_display_class_detail);
    }

    public DisplayClassDetailAdapter(boolean isStockCompare) {
        super(R.layout.item_display_class_detail);
        mIsStockCompare = isStockCompare;
    }

    @Override
    public void setNewData(List<StockCompareBean> data) {
        // For each old bean, copies its depthCoefficient onto the first new bean with the same
        // displayCode. Example: old row "A" holds "0.75" and new row "A" arrives with null, so the
        // new row gets "0.75". Comparisons grow as old count times new count, and a null
        // displayCode on an old bean throws NullPointerException.
        if (mData != null && data != null) {
            for (StockCompareBean old : mData) {
                for (StockCompareBean newBean : data) {
                    if (old.displayCode.equals(newBean.displayCode)) {
                        // The old value replaces whatever the new bean carried, including when the
                        // old value is null.
                        newBean.depthCoefficient = old.depthCoefficient;
                        break;
                    }
                }
            }
        }
        // The merge runs first so that the first binding of the new list already shows the
        // carried-over coefficients.
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StockCompareBean item) {
        // "-" is shown only for the exact strings "0.0" (submitted meters) and "0" (stock meters),
        // and for a fixed amount of zero or less. Other spellings such as "0.00" are shown as they
        // are.
        helper.setText(R.id.tv_display, item.getDisplayName())
            .setText(R.id.tv_store_total_meters, "0.0".equals(item.getSubmitMeter()) ? "-" : item.getSubmitMeter())
            .setText(R.id.tv_stock_meters, "0".equals(item.getStockMeter()) ? "-" : item.getStockMeter())
            .setText(R.id.tv_fixed_frame_number, item.getFixedAmount() > 0 ? item.getFixedAmount() + "" : "-");
        helper.setText(R.id.tv_tag, ShelfConstants.Companion.weightToTag(item.weight));
        // A null 14-day sales amount shows "0" rather than the text "null".
        helper.setText(R.id.tv_sale_amt_14d, item.saleAmt14d != null ? item.saleAmt14d.toString() : "0");

        //已删除的陈列分类，字体标红
        if (item.displayDeleted == 1) {
            //已删除
            helper.setTextColor(R.id.tv_display, ColorUtils.getColor(R.color.cl_cc2821))
                .setTextColor(R.id.tv_store_total_meters, ColorUtils.getColor(R.color.cl_cc2821))
                .setTextColor(R.id.tv_stock_meters, ColorUtils.getColor(R.color.cl_cc2821))
                .setTextColor(R.id.tv_turnover_days, ColorUtils.getColor(R.color.cl_cc2821))
                .setTextColor(R.id.tv_fixed_frame_number, ColorUtils.getColor(R.color.cl_cc2821));
        } else {
            // Both branches set all five columns, because a recycled holder would otherwise keep
            // the red text of a deleted row.
            helper.setTextColor(R.id.tv_display, ColorUtils.getColor(R.color.cl_333333))
                .setTextColor(R.id.tv_store_total_meters, ColorUtils.getColor(R.color.cl_333333))
                .setTextColor(R.id.tv_stock_meters, ColorUtils.getColor(R.color.cl_333333))
                .setTextColor(R.id.tv_turnover_days, ColorUtils.getColor(R.color.cl_333333))
                .setTextColor(R.id.tv_fixed_frame_number, ColorUtils.getColor(R.color.cl_333333));
        }
        // 周转天数处理
        TextView tvTurnoverDays = helper.getView(R.id.tv_turnover_days);
        // In stock-compare mode the turnover column shows a status label instead of days. Statuses
        // other than 1, 2 and 3 show no text, in the row color set above.
        if (mIsStockCompare) {
            Resources resources = tvTurnoverDays.getContext().getResources();
            if (item.getCompareStatus() == 1) {
                tvTurnoverDays.setText("显著偏小");
                tvTurnoverDays.setTextColor(resources.getColor(R.color.cl_3e8aef));
            } else if (item.getCompareStatus() == 2) {
                tvTurnoverDays.setText("显著偏大");
                tvTurnoverDays.setTextColor(resources.getColor(R.color.cl_e72822));
            } else if (item.getCompareStatus() == 3) {
                tvTurnoverDays.setText("未填报");
                tvTurnoverDays.setTextColor(resources.getColor(R.color.cl_6551b6));
            } else {
                // Clearing the text stops a recycled row from keeping a label from an earlier
                // item.
                tvTurnoverDays.setText("");
            }
        } else {
            // A null or empty turnover value shows "-".
            if (TextUtils.isEmpty(item.getTurnoverDays())) {
                tvTurnoverDays.setText("-");
            } else {
                try {
                    // Parses the value as a double, then rounds half-up to whole days, so "12.5"
                    // shows 13 and "12.4" shows 12.
                    BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(item.getTurnoverDays()));
                    bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
                    tvTurnoverDays.setText(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + "");
                } catch (Exception e) {
                    // Text that is not numeric, such as "abc", is shown exactly as received.
                    e.printStackTrace();
                    tvTurnoverDays.setText(TextUtils.isEmpty(item.getTurnoverDays()) ? "-" : item.getTurnoverDays());
                }
            }
        }
        // The cell's visibility follows isShowDepthCoefficient at bind time, so after changing
        // that flag the rows must be rebound before the change shows.
        helper.setText(R.id.tv_depth_coefficient, item.convertDC());
        helper.getView(R.id.ll_depth_coefficient).setVisibility(isShowDepthCoefficient ? View.VISIBLE : View.GONE);
        LinearLayout llDepthCoefficient = helper.itemView.findViewById(R.id.ll_depth_coefficient);
        // The listener is replaced on every bind, so it always captures the item and holder
        // currently shown in this row.
        llDepthCoefficient.setOnClickListener(v1 -> {
            new XPopup.Builder(v1.getContext())
                .asCenterList("", new String[]{"半挂", "3/4挂", "满挂"},
                    (position, text) -> {
                        // Maps list positions to coefficient strings: 0 (半挂) gives "0.5", 1 (3/4挂)
                        // gives "0.75", 2 (满挂) gives "1". Any other position leaves the value
                        // unchanged but still posts the event.
                        switch (position) {
                            case 0:
                                item.depthCoefficient = "0.5";
                                break;
                            case 1:
                                item.depthCoefficient = "0.75";
                                break;
                            case 2:
                                item.depthCoefficient = "1";
                                break;
                            default:
                                break;
                        }
                        // The event carries the displayCode and the new coefficient so listeners
                        // can update their own copy. It is posted before the row is redrawn.
                        DepthCoefficientEvent coefficientEvent = new DepthCoefficientEvent(2);
                        coefficientEvent.setDisplayCode(item.displayCode);
                        coefficientEvent.setDepthCoefficient(item.depthCoefficient);
                        EventBus.getDefault().post(coefficientEvent);
                        // Rebinds this row with the holder's current position so convertDC shows
                        // the new value.
                        notifyItemChanged(helper.getAbsoluteAdapterPosition());
                        // Only a SetShelfInfoActivity host is asked to refresh; any other host
                        // relies on the posted event alone.
                        if (v1.getContext() instanceof SetShelfInfoActivity) {
                            ((SetShelfInfoActivity) v1.getContext()).refreshDisplay();
                        }
                    }).show();
        });
    }
}
