/*
 * Models one display proposal's detail: header fields, the rejection-reason codes, and groups of
 * per-shelf recommendation rows. Each Group keeps its full rows in respList and an optional
 * narrower set in filterList, and its acceptance state is read from whichever of the two is in
 * use. Rows turn their numeric brand code into a display name through ShelfDefaultTypeEnum.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import com.valvatro.minisolibrary.base.BaseBean;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DisplaySuggestionDetailBean extends BaseBean {

    public String proposalCycle = "";
    public String status = "";
    public String proposalName = "";
    public String id = "";

    public List<Group> data = new ArrayList<>();
    public List<Group> filterGroups = new ArrayList<>();


    //拒绝原因，未匹配的编码按 TYPE_0 处理
    public enum ReasonRejection {
        TYPE_0(0, "请选择拒绝原因"),
        TYPE_1(1, "与市场方案违背"),
        TYPE_2(2, "互调品类不相邻"),
        TYPE_3(3, "其他");

        public int code = 0;
        public String des = "";

        ReasonRejection(int code, String des) {
            this.code = code;
            this.des = des;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code matches;
         * for example, get(2) gives TYPE_2 and get(7) gives TYPE_0.
         */
        public static ReasonRejection get(int code) {
            for (ReasonRejection rejection : values()) {
                if (rejection.code == code) {
                    return rejection;
                }
            }
            return TYPE_0;
        }
    }


    public static class Group implements Serializable {

        public boolean isSelect = false;
        public boolean isHideReason = false;

        public String groupName;
        public String id;
        public int isJustmentFinish;//isJustmentFinish = 1 已调整

        public List<DataBean> respList = new ArrayList<>();
        public List<DataBean> filterList = new ArrayList<>();

        //是否接受 0：拒绝 1：接受
        public int status;
        public String adjustmentFinishPct = "0";
        public int isExpired;


        //拒绝原因 0.请选择拒绝原因 1.与市场方案违背 2.互调品类不相邻 3.其他
        public int reasonRejection = 0;
        public String reasonRejectionRemarks = "";
        public String recommendDisplayStockStatus = "";
        /**
         * 推荐陈列是否来自近效期陈列 0.非近效期 1.近效期
         */
        public int isDeOverdue;

        /**
         * Derives acceptance from the rows, not from the isSelect field. It returns false when
         * respList is empty. Otherwise it reads isAccept of the first row of filterList, or of
         * respList when filterList is empty. For example, with filterList empty and
         * respList[0].isAccept equal to 1, it returns true; only that first row is checked.
         */
        public boolean isSelect() {
            if (ListUtils.isEmptyList(respList)) {
                return false;
            }
            return (ListUtils.isEmptyList(filterList) ? respList : filterList).get(0).isAccept == 1;
        }


        /**
         * Maps the stored integer to its constant, so codes outside 0 to 3 come back as TYPE_0.
         */
        public ReasonRejection getReason() {
            return ReasonRejection.get(reasonRejection);
        }
    }

    public static class DataBean implements Serializable {

        public String shelfCode;
        public String shelfName;
        public String proposalCycle;
        public String areaCode;
        public String areaName;
        public int contrastResult;
        public String currentDisplayMeter;
        public String recommendDisplayMeters;
        public String id;
        public String storeCode;
        public String storeName;
        public String incrStock;
        public String shelfBrand;
        public String displayCode;
        public String displayName;
        public String displayAreaName;
        public String stockMeter;
        public String weight;
        public String upDownMeters;
        /*0：拒绝 1：接受*/
        public int isAccept;
        //推荐陈列商品库存
        public String recommendDisplayStockStatus = "";


        //拒绝原因 0. 1.与市场方案违背 2.互调品类不相邻 3.其他
        public int reasonRejection = 0;
        public String reasonRejectionRemarks = "";


        /**
         * Parses shelfBrand as an integer and returns the matching ShelfDefaultTypeEnum value: "2"
         * gives "NOME", and any integer outside 1 to 3 gives "MINISO". If parsing throws, as it
         * does for null or "abc", the raw shelfBrand string is returned unchanged.
         */
        public String getShelfBrandName() {


            try {
                ShelfDefaultTypeEnum shelfDefaultTypeEnum = ShelfDefaultTypeEnum.getEnum(Integer.valueOf(shelfBrand));
                return shelfDefaultTypeEnum.getValue();
            } catch (Exception e) {
                return shelfBrand;
            }

        }
    }
}
