/*
 * A bottom popup that lists per-display stock comparison rows and has two buttons whose clicks go
 * to a StockMetersReminderPopwinListener. Data passed to setNewData before the popup is created is
 * only stored. onCreate then builds the adapter, sizes the list and loads the stored rows, and
 * later setNewData calls resize and reload directly. The inner adapter renders each
 * StockCompareBean and keeps each row's chosen depth coefficient across reloads by matching
 * displayCode. It also lets a row's coefficient be picked from a three-item list, which posts a
 * DepthCoefficientEvent over EventBus.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.eventBus.DepthCoefficientEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.utils.ShelfConstants;
import com.valvatro.minisolibrary.utils.DisplayUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StockMetersReminderPopwin extends BottomPopupView {

    private XPopup.Builder builder;
    TextView tv_title;
    TextView tv_note;
    TextView tvTurnoverDays;
    ConstraintLayout cl_display_class_detail;
    RecyclerView rvDisplayClassDetail;
    TextView tvBottomTips;
    /**
     * Starts empty, so judgeViewHeight and the first adapter load work when no data was set before
     * onCreate.
     */
    private List<StockCompareBean> mStockCompareBeans = new ArrayList<>();
    /**
     * Null until onCreate; setNewData uses this to tell whether the popup has been created yet.
     */
    private MAdapter mDetailAdapter;

    private StockMetersReminderPopwinListener mListener;

    public StockMetersReminderPopwin(@NonNull Context context) {
        super(context);
        builder = new XPopup.Builder(context);
        builder.asCustom(this);

    }

    private void bindView() {
        tv_title = findViewById(R.id.tv_title);
        tv_note = findViewById(R.id.tv_note);
        tvTurnoverDays = findViewById(R.id.tv_turnover_days);
        cl_display_class_detail = findViewById(R.id.cl_display_class_detail);
        rvDisplayClassDetail = findViewById(R.id.rv_display_class_detail);
        tvBottomTips = findViewById(R.id.tv_bottom_tips);
        tv_depth_coefficient = findViewById(R.id.tv_depth_coefficient);
        findViewById(R.id.tv_submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_modify_shelf).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }


    TextView tv_depth_coefficient;

    @Override
    protected void onCreate() {
        super.onCreate();

        bindView();
        tvBottomTips.setVisibility(GONE);
        // Built with true, so rows show comparison status labels rather than turnover days.
        mDetailAdapter = new MAdapter(true);

        // Hides the depth coefficient header and, through the adapter flag, every row's
        // coefficient block. The flag is set before any row is bound, so the first layout already
        // hides them.
        tv_depth_coefficient.setVisibility(View.GONE);
            mDetailAdapter.isShowDepthCoefficient = false;

        rvDisplayClassDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDisplayClassDetail.setAdapter(mDetailAdapter);
        judgeViewHeight();
        mDetailAdapter.setNewData(mStockCompareBeans);
    }

    /**
     * More than five rows get a fixed 220dp list height so the list scrolls inside the popup, and
     * five or fewer wrap their content. Example: 6 rows give dp2px(220), 5 rows give WRAP_CONTENT.
     * The cast requires the list to sit directly in a ConstraintLayout.
     */
    private void judgeViewHeight() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rvDisplayClassDetail.getLayoutParams();
        if (mStockCompareBeans.size() > 5) {
            layoutParams.height = DisplayUtils.dp2px(220);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        rvDisplayClassDetail.setLayoutParams(layoutParams);
    }

    /**
     * With no listener set, both buttons do nothing; the popup does not dismiss itself for either
     * button.
     */
    public void onViewClicked(View v) {
        if (mListener == null) {
            return;
        }

        switch (v.getId()) {

            case R.id.tv_modify_shelf:

                mListener.modifyShelf();
                break;
            case R.id.tv_submit:
                mListener.submit();
                break;
        }
    }

    /**
     * Stores the list reference. Before onCreate nothing else happens; afterwards the height is
     * recalculated before the adapter reloads.
     */
    public void setNewData(List<StockCompareBean> stockMeterBeans) {
        this.mStockCompareBeans = stockMeterBeans;
        if (mDetailAdapter != null) {
            judgeViewHeight();
            mDetailAdapter.setNewData(mStockCompareBeans);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_stock_meters_reminder;
    }

    public void setStockMetersReminderPopwinListener(StockMetersReminderPopwinListener listener) {
        this.mListener = listener;
    }

    public class MAdapter extends BaseQuickAdapter<StockCompareBean, BaseViewHolder> {
        /**
         * Chooses what the turnover column shows: comparison status labels when true, rounded
         * turnover days when false.
         */
        private boolean mIsStockCompare;
        public boolean isShowDepthCoefficient = true;

        public MAdapter(boolean isStockCOmpare) {
            super(R.layout.item_stock_meter_reminder);
            this.mIsStockCompare = isStockCOmpare;
        }

        /**
         * Copies each old row's depthCoefficient onto the new row with the same displayCode, so a
         * coefficient the user picked survives a reload even if the new data carries its own.
         * Example: old row X holding 0.75 and new row X holding 1 end with 0.75. Matching calls
         * equals on the old rows' displayCode, so it must not be null there. New rows with no
         * match keep their own value.
         */
        @Override
        public void setNewData(@Nullable List<StockCompareBean> data) {
            if (mData != null && data != null) {
                for (StockCompareBean olderStockCompareBean : mData) {
                    for (StockCompareBean newer : data) {
                        if (olderStockCompareBean.displayCode.equals(newer.displayCode)) {
                            newer.depthCoefficient = olderStockCompareBean.depthCoefficient;
                            break;
                        }
                    }
                }
            }
            super.setNewData(data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockCompareBean item) {
            // Zero values show as a dash: a submit meter of exactly "0.0", a stock meter of
            // exactly "0", and a fixed amount of 0 or less. These are exact string matches, so
            // "0.00" is shown as given.
            helper.setText(R.id.tv_display, item.getDisplayName())
                    .setText(R.id.tv_store_total_meters, "0.0".equals(item.getSubmitMeter()) ? "-" : item.getSubmitMeter())
                    .setText(R.id.tv_stock_meters, "0".equals(item.getStockMeter()) ? "-" : item.getStockMeter())
                    .setText(R.id.tv_fixed_frame_number, item.getFixedAmount() > 0 ? item.getFixedAmount() + "" : "-");

            helper.setText(R.id.tv_tag, ShelfConstants.Companion.weightToTag(item.weight));
            // A null bound shows as "0".
            helper.setText(R.id.tv_suggest_upper, item.upper_bound == null ? "0" : item.upper_bound.toString());
            helper.setText(R.id.tv_suggest_lower, item.lower_bound == null ? "0" : item.lower_bound.toString());

            // Rows with displayDeleted 1 use red on all five text fields, and every other row
            // resets them to grey. The reset is needed because recycled row views would otherwise
            // keep the previous row's colour.
            if (item.displayDeleted == 1) {
                helper.setTextColor(R.id.tv_display, ColorUtils.getColor(R.color.cl_cc2821))
                        .setTextColor(R.id.tv_store_total_meters, ColorUtils.getColor(R.color.cl_cc2821))
                        .setTextColor(R.id.tv_stock_meters, ColorUtils.getColor(R.color.cl_cc2821))
                        .setTextColor(R.id.tv_turnover_days, ColorUtils.getColor(R.color.cl_cc2821))
                        .setTextColor(R.id.tv_fixed_frame_number, ColorUtils.getColor(R.color.cl_cc2821));
            } else {
                helper.setTextColor(R.id.tv_display, ColorUtils.getColor(R.color.cl_333333))
                        .setTextColor(R.id.tv_store_total_meters, ColorUtils.getColor(R.color.cl_333333))
                        .setTextColor(R.id.tv_stock_meters, ColorUtils.getColor(R.color.cl_333333))
                        .setTextColor(R.id.tv_turnover_days, ColorUtils.getColor(R.color.cl_333333))
                        .setTextColor(R.id.tv_fixed_frame_number, ColorUtils.getColor(R.color.cl_333333));
            }

            TextView tv_turnoverDay = helper.getView(R.id.tv_turnover_days);

            if (mIsStockCompare) {
                Resources resources = tv_turnoverDay.getContext().getResources();

                // Status values other than 1, 2 and 3 show no text, in the row colour set above.
                if (item.getCompareStatus() == 1) {//偏小
                    tv_turnoverDay.setText("显著偏小");
                    tv_turnoverDay.setTextColor(resources.getColor(R.color.cl_3e8aef));
                } else if (item.getCompareStatus() == 2) {//偏大
                    tv_turnoverDay.setText("显著偏大");
                    tv_turnoverDay.setTextColor(resources.getColor(R.color.cl_e72822));
                } else if (item.getCompareStatus() == 3) {//未填报
                    tv_turnoverDay.setText("未填报");
                    tv_turnoverDay.setTextColor(resources.getColor(R.color.cl_6551b6));
                } else {
                    tv_turnoverDay.setText("");
                }
            } else {
                // Parses the turnover days as a double and rounds half up to whole days: "12.5"
                // shows 13 and "12.4" shows 12. Text that is not a number is shown unchanged, and
                // empty text shows a dash.
                if (TextUtils.isEmpty(item.getTurnoverDays())) {
                    tv_turnoverDay.setText("-");
                } else {
                    try {
                        BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(item.getTurnoverDays()));
                        int roundingMode = BigDecimal.ROUND_HALF_UP;
                        // round to a whole number of days
                        bigDecimal.setScale(0, roundingMode);
                        int result = bigDecimal.setScale(0, roundingMode).intValue();
                        tv_turnoverDay.setText(result + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        tv_turnoverDay.setText(TextUtils.isEmpty(item.getTurnoverDays()) ? "-" : item.getTurnoverDays());
                    }
                }
            }

            // The text is set even when the block is hidden.
            helper.setText(R.id.tv_depth_coefficient, item.convertDC());

            if (!isShowDepthCoefficient) {
                helper.getView(R.id.ll_depth_coefficient).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_depth_coefficient).setVisibility(View.VISIBLE);
            }
            // The click listener is reattached on every bind and captures this row's item and
            // holder.
            LinearLayout ll_depth_coefficient = helper.itemView.findViewById(R.id.ll_depth_coefficient);
            ll_depth_coefficient.setOnClickListener(v -> {
                // List positions 0, 1 and 2 set the coefficient to "0.5", "0.75" and "1".
                new XPopup.Builder(v.getContext())
                        .asCenterList("", new String[]{"半挂", "3/4挂", "满挂"}, (position, text) -> {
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
                            }
                            // Publishes the display code and new coefficient, redraws this row to
                            // show the value, and asks a SetShelfInfoActivity host to refresh.
                            DepthCoefficientEvent event = new DepthCoefficientEvent(2);
                            event.setDisplayCode(item.displayCode);
                            event.setDepthCoefficient(item.depthCoefficient);
                            EventBus.getDefault().post(event);

                            notifyItemChanged(helper.getAbsoluteAdapterPosition());
                            if (v.getContext() instanceof SetShelfInfoActivity) {
                                SetShelfInfoActivity activity = (SetShelfInfoActivity) v.getContext();
                                activity.refreshDisplay();
                            }

                        })
                        .show();
            });
        }
    }

    /**
     * Implemented by the host to handle the two buttons; set through
     * setStockMetersReminderPopwinListener.
     */
    public interface StockMetersReminderPopwinListener {
        void submit();

        void modifyShelf();
    }
}
