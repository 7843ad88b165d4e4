/*
 * Maps one rule entry: an id, a title, a sort value and a list of titled text blocks, all as
 * public fields with no accessors.
 */
package com.valvatro.intelligentplatform.bean.response;

import java.util.List;

public class DisplayAdjustRule {

    /**
     * id : 1
     * title : 订单数据
     * content : [{"title":"新增订单","content":"通过MD对定单数据(定单变更)进行整理，以促销活动及门店销售趋势为推荐依据\n通过系统自动推送店员手机通知"}]
     * sort : 1
     */

    public int id;
    public String title;
    public int sort;
    /**
     * A block's content text can contain newline characters, as the sample above shows.
     */
    public List<Content> content;

    public static class Content {
        /**
         * title : 新增订单
         * content : 通过MD对定单数据(定单变更)进行整理，以促销活动及门店销售趋势为推荐依据
         * 通过系统自动推送店员手机通知
         */

        public String title;
        public String content;
    }
}
