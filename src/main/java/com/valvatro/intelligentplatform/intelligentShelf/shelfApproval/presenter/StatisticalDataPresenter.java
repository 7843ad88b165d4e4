/*
 * Builds the statistics table for a shelf display. Each row sums the display proportion and counts
 * the shelves for one combination of shelf type, display category and IP. initShelfMap does the
 * grouping for both the current and the original shelves, countMeters matches the two maps by key
 * to set each row's change, and sortList orders the result. The presenter also keeps the computed
 * list and a big-category map for the fragment to read back.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter;

import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryStatisticalBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计数据：每个货架类型 + 陈列类 + IP 的陈列占比（货架数），以及相对原陈列的增减
 */
public class StatisticalDataPresenter extends SPBasePresenter {
    private Fragment fragment;
    private List<StatisticalBean> statisticalList = new ArrayList<>();
    /**
     * Null until setBigCategoryMap is called; this class only stores it.
     */
    private ArrayMap<String, BigCategoryStatisticalBean> bigCategoryMap;

    public StatisticalDataPresenter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 修改前的陈列（门店申请页保存的 key_Source_ShelfDisplayBean），没有则为 null
     */
    public ShelfDisplayBean getShelfDisplaySource() {
        return SharedPreferUtil.getObject("SP_MINISO", ShelfDisplayBean.KEY_SOURCE_SHELFDISPLAYBEAN, ShelfDisplayBean.class);
    }

    /**
     * 按 货架编码|陈列类编码|IP编码 汇总陈列占比
     */
    public Map<String, StatisticalBean> initShelfMap(List<ShelfInfoBean> shelfInfoList) {
        Map<String, StatisticalBean> map = new LinkedHashMap<>();
        if (ListUtils.isEmptyList(shelfInfoList)) {
            return map;
        }
        for (ShelfInfoBean shelfInfoBean : shelfInfoList) {
            if (ListUtils.isEmptyList(shelfInfoBean.getDisplayDetailList())) {
                continue;
            }
            // The IP part of the key is used only when the shelf is marked as carrying an IP
            // category and has a code. Otherwise it is empty, so the same shelf and category
            // without an IP land in one row.
            String ipCode = shelfInfoBean.getHasIpCategory() == 1 && shelfInfoBean.getIpCode() != null ? shelfInfoBean.getIpCode() : "";
            for (DisplayCategoryBean categoryBean : shelfInfoBean.getDisplayDetailList()) {
                String key = shelfInfoBean.getShelfCode() + "|" + categoryBean.getDisplayCode() + "|" + ipCode;
                StatisticalBean bean = map.get(key);
                if (bean == null) {
                    bean = new StatisticalBean();
                    // Null codes are stored as empty strings so that sortList can compare them
                    // without a null check.
                    bean.setShelfCode(shelfInfoBean.getShelfCode() == null ? "" : shelfInfoBean.getShelfCode());
                    bean.setShelfName(shelfInfoBean.getShelfName());
                    bean.setDisplayCode(categoryBean.getDisplayCode() == null ? "" : categoryBean.getDisplayCode());
                    bean.setDisplayName(categoryBean.getDisplayName());
                    bean.setIpCode(ipCode);
                    bean.setIpName(ipCode.isEmpty() ? null : shelfInfoBean.getIpName());
                    bean.weight = categoryBean.weight;
                    bean.bigCategoryCode = categoryBean.getBigCategoryCode();
                    bean.bigCategoryName = categoryBean.bigCategoryName;
                    bean.displayAreaName = categoryBean.displayAreaName;
                    bean.depthCoefficient = categoryBean.depthCoefficient == null ? "" : categoryBean.depthCoefficient;
                    map.put(key, bean);
                }
                // Each category entry on a shelf adds one to the quantity and adds its proportion
                // to the total. Adding through BigDecimal keeps a sum such as 0.1 plus 0.2 at 0.3
                // instead of 0.30000000000000004.
                bean.setQuantity(bean.getQuantity() + 1);
                bean.setProportion(BigDecimal.valueOf(bean.getProportion()).add(BigDecimal.valueOf(categoryBean.getProportion())).doubleValue());
                if (shelfInfoBean.displayPicList != null && !shelfInfoBean.displayPicList.isEmpty()) {
                    // Picture lists are separated by pipes and are merged across shelves without
                    // duplicates; a|b followed by b|c gives a|b|c.
                    for (String pic : shelfInfoBean.displayPicList.split("\\|")) {
                        if (!pic.isEmpty() && !bean.picList.contains(pic)) {
                            bean.picList.add(pic);
                        }
                    }
                    bean.displayPicList = String.join("|", bean.picList);
                }
            }
        }
        return map;
    }

    /**
     * 当前陈列的占比，updateProportion 为相对原陈列的增减（原陈列有、当前没有的也列出，占比为 0）
     */
    public List<StatisticalBean> countMeters(List<ShelfInfoBean> shelfInfoList, List<ShelfInfoBean> sourceShelfInfoList) {
        Map<String, StatisticalBean> current = initShelfMap(shelfInfoList);
        Map<String, StatisticalBean> source = initShelfMap(sourceShelfInfoList);
        for (Map.Entry<String, StatisticalBean> entry : current.entrySet()) {
            StatisticalBean sourceBean = source.get(entry.getKey());
            BigDecimal before = sourceBean == null ? BigDecimal.ZERO : BigDecimal.valueOf(sourceBean.getProportion());
            // The change is the current value minus the original, so 1.5 now against 1.0 before
            // gives 0.5. A key with no original entry keeps its full proportion as the change.
            entry.getValue().setUpdateProportion(BigDecimal.valueOf(entry.getValue().getProportion()).subtract(before).doubleValue());
        }
        for (Map.Entry<String, StatisticalBean> entry : source.entrySet()) {
            if (!current.containsKey(entry.getKey())) {
                // A row that exists only in the original reuses the original bean with proportion
                // 0 and a negative change, so 2.0 before becomes -2.0. These beans were created by
                // initShelfMap during this call.
                StatisticalBean bean = entry.getValue();
                bean.setUpdateProportion(-bean.getProportion());
                bean.setProportion(0);
                current.put(entry.getKey(), bean);
            }
        }
        List<StatisticalBean> list = new ArrayList<>(current.values());
        sortList(list);
        return list;
    }

    /**
     * 按货架编码、陈列类编码排序
     */
    public void sortList(List<StatisticalBean> list) {
        if (ListUtils.isEmptyList(list)) {
            return;
        }
        Collections.sort(list, (o1, o2) -> {
            // Rows are sorted by shelf code, then display code. Rows that tie, such as the same
            // shelf and category with different IP codes, keep their map order because
            // Collections.sort is stable.
            int result = o1.getShelfCode().compareTo(o2.getShelfCode());
            return result != 0 ? result : o1.getDisplayCode().compareTo(o2.getDisplayCode());
        });
    }

    public List<StatisticalBean> getStatisticalList() {
        return statisticalList;
    }

    public void setStatisticalList(List<StatisticalBean> statisticalList) {
        // A null list is replaced by an empty one, so getStatisticalList never returns null.
        this.statisticalList = statisticalList == null ? new ArrayList<>() : statisticalList;
    }

    public ArrayMap<String, BigCategoryStatisticalBean> getBigCategoryMap() {
        return bigCategoryMap;
    }

    public void setBigCategoryMap(ArrayMap<String, BigCategoryStatisticalBean> bigCategoryMap) {
        this.bigCategoryMap = bigCategoryMap;
    }
}
