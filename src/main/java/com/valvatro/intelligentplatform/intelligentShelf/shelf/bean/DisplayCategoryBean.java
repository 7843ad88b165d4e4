/*
 * Display-category leaf of the CommonCategory tree, holding quantity limits, step, proportions,
 * small-category names, weight and depth coefficient. It implements CommonCategory as a raw type:
 * getMChild returns null and setMChild ignores its argument, so it never has children.
 * getShowSmallName exposes the small-category names that selection adapters show under a selected
 * row. A static search filters a list by a regex on display names, and cloneBean copies the bean
 * through JSON.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class: 陈列分类
 */
public class DisplayCategoryBean implements Serializable, CommonCategory {

    /**
     * displayCode : 1234
     * displayName : 名字
     * createdDate : 2021-07-10 12:00:00
     * updatedDate : 2021-07-10 12:00:00
     * isDelete : 0
     */
    private String displayCode;
    private String displayName;
    private String createdDate;
    private String updatedDate;
    private int isDelete;
    private int quantity;
    private int type;
    private String bigCategoryCode;
    private int minQuantity;
    private int maxQuantity;
    /** 步长 */
    private int stepQuantity;
    /** 购进量占比 */
    private double maxProportion;
    /** 校准量占比 */
    private double proportion;
    //陈列小类名称
    private List<String> smallCategoryNameList;
    //是否编辑过i购进量占比
    private int editProportion;
    //小类列表
    private List<SubclassFeedbackDetailListBean.ListBean> smallCategoryList;
    //是否已经备选
    private boolean isDistinguish;
    //权重
    public String weight;

    //深度系数
    public String depthCoefficient;

    /**
     * Parses depthCoefficient and raises anything below 0.5 to 0.5, so "0.3" gives 0.5 and "0.75"
     * gives 0.75. There is no upper limit, so "2" gives 2.0. A null or non-numeric value is logged
     * and gives 1.0.
     */
    public double convertDCDouble() {

        try {
            double val = Double.parseDouble(depthCoefficient);
            if (val < 0.5) {
                val = 0.5;
            }
            return val;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("深度系数转换失败", String.valueOf(e));
            return 1.0;
        }
    }

    public int displayDeleted = 0; //0:未删除,1:已删除
    public String displayAreaName;
    public String bigCategoryName;

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public String getDisplayCode() {
        return this.displayCode;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getUpdatedDate() {
        return this.updatedDate;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsDelete() {
        return this.isDelete;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBigCategoryCode() {
        return bigCategoryCode;
    }

    public void setBigCategoryCode(String bigCategoryCode) {
        this.bigCategoryCode = bigCategoryCode;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public int getStepQuantity() {
        return stepQuantity;
    }

    public void setStepQuantity(int stepQuantity) {
        this.stepQuantity = stepQuantity;
    }

    public double getMaxProportion() {
        return maxProportion;
    }

    public void setMaxProportion(double maxProportion) {
        this.maxProportion = maxProportion;
    }

    public void setProportion(double bl) {
        proportion = bl;
    }

    public double getProportion() {
        return proportion;
    }

    public List<String> getSmallCategoryNameList() {
        return smallCategoryNameList;
    }

    public void setSmallCategoryNameList(List<String> smallCategoryNameList) {
        this.smallCategoryNameList = smallCategoryNameList;
    }

    public int getEditProportion() {
        return editProportion;
    }

    public void setEditProportion(int editProportion) {
        this.editProportion = editProportion;
    }

    public List<SubclassFeedbackDetailListBean.ListBean> getSmallCategoryList() {
        return smallCategoryList;
    }

    public void setSmallCategoryList(List<SubclassFeedbackDetailListBean.ListBean> smallCategoryList) {
        this.smallCategoryList = smallCategoryList;
    }


    /**
     * Raw types follow from the raw CommonCategory declaration; a display category reports no
     * children.
     */
    @Override
    public List getMChild() {
        return null;
    }

    @Override
    public void setMChild(List mChild) {
    }

    public void setDistinguish(boolean distinguish) {
        isDistinguish = distinguish;
    }

    public boolean isDistinguish() {
        return isDistinguish;
    }

    /**
     * The keyword is compiled as a regex and searched within each display name, so "a.c" matches
     * "abc". Null or empty data returns an empty list. An invalid pattern such as "(" fails at
     * compile time, shows a toast and returns an empty list. An exception inside the loop, for
     * example from a null display name, also shows the toast and returns only the matches found so
     * far.
     */
    public static List<DisplayCategoryBean> search(String keyword, List<DisplayCategoryBean> data) {
        List<DisplayCategoryBean> filterList = new ArrayList<>();
        if (!ListUtils.isEmptyList(data)) {
            try {
                Pattern p = Pattern.compile(keyword);
                for (int i = 0; i < data.size(); i++) {
                    Matcher mc = p.matcher(data.get(i).getDisplayName());
                    if (mc.find()) {
                        filterList.add(data.get(i));
                    }
                }
            } catch (Exception e) {
                //疑似特殊字符报错
                ToastUtils.showShort("请不要输入特殊字符");
            }
        }
        return filterList;
    }

    /**
     * Copies by writing the bean to JSON and parsing it back into a new DisplayCategoryBean.
     */
    public DisplayCategoryBean cloneBean() {
        return GsonUtil.getGsonObject(GsonUtil.getJson(this), DisplayCategoryBean.class);
    }

    @Override
    public String getMName() {
        return displayName;
    }

    @Override
    public String getMCode() {
        return displayCode;
    }

    @Override
    public List<String> getShowSmallName() {
        // Selection adapters show these names under a selected row, joined with "、".
        return getSmallCategoryNameList();
    }
}
