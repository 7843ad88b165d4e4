/*
 * Fixed catalogue of the app's function entries, each pairing a drawable id with a display name.
 * Most names are looked up from string resources through CustomApplication.mApplication when the
 * enum class is first initialized. That field must therefore already hold the application by then,
 * and the names keep whatever language was active at that moment. One entry uses a literal name,
 * and one uses -1 instead of a drawable id. MainListBean pairs an entry with a click listener.
 */
package com.valvatro.intelligentplatform.setting.bean;

import com.valvatro.intelligentplatform.CustomApplication;
import com.valvatro.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.ResouresUtils;

/**
 * Constants carry values only; no entry defines behavior of its own.
 */
public enum MainFunEnum {
    //智能货架
    INTELLIGENT_SHELF(R.drawable.ic_intelligent_shelf, ResouresUtils.getResString(CustomApplication.mApplication, R.string.intelligent_shelf)),

    //门店盘点
    STORE_CHECK_WORK(R.drawable.ic_store_check_work, ResouresUtils.getResString(CustomApplication.mApplication, R.string.store_check_work)),

    //商品信息
    ITEM_INFORMATION_QUERY(R.drawable.ic_item_info_query, ResouresUtils.getResString(CustomApplication.mApplication, R.string.item_information_query)),

    //品类管理
    SUBCLASS(R.drawable.ic_item_subclass, ResouresUtils.getResString(CustomApplication.mApplication, R.string.item_subclass)),

    //oa系统
    OA_SYSTEM(R.drawable.ic_oa_system, "OA系统"),

    //店务小管家
    ASSISTANT_MANAGER(R.drawable.ic_assistant_manager, ResouresUtils.getResString(CustomApplication.mApplication, R.string.assistant_manager)),

    /**
     * Inventory adjustment document entry; like most entries, its name comes from a string
     * resource at class initialization.
     */
    INVENTORY_ADJUSTMENT_DOCUMENT(R.drawable.icon_inventory_adjustment_document, ResouresUtils.getResString(CustomApplication.mApplication, R.string.inventory_adjustment_document)),

    //未来更多...
    MORE_FUTURE(-1, ResouresUtils.getResString(CustomApplication.mApplication, R.string.label_more_sys_tips)),

    //热销排行
    SELL_WELL(R.drawable.ic_sell_well, ResouresUtils.getResString(CustomApplication.mApplication, R.string.sell_well)),

    //门店检查
    STORE_CHEKC(R.drawable.ic_store_check, ResouresUtils.getResString(CustomApplication.mApplication, R.string.store_check)),

    //舆情
    PUBLIC_SENTIMET(R.drawable.ic_sentimet, ResouresUtils.getResString(CustomApplication.mApplication, R.string.public_sentimet)),

    //区域经理
    REGIONAL_MANAGER(R.drawable.ic_regional_manager, ResouresUtils.getResString(CustomApplication.mApplication, R.string.regional_manager)),

    //高级经理
    SENIOR_MANAGER(R.drawable.ic_senior_manger, ResouresUtils.getResString(CustomApplication.mApplication, R.string.senior_manager)),

    //全渠道指导
    OMNI_CHANNEL_GUIDE(R.drawable.ic_omni_channel_guide, ResouresUtils.getResString(CustomApplication.mApplication, R.string.omni_channel_guide)),

    //信息采集
    INFO_COLLECT(R.drawable.ic_info_collect, ResouresUtils.getResString(CustomApplication.mApplication, R.string.info_collect)),

    //全渠道上报
    OMNI_CHANNEL_REPORT(R.drawable.ic_omni_channel_report, ResouresUtils.getResString(CustomApplication.mApplication, R.string.omni_channel_report)),

    //资质检查
    QUACATIFICATION_CHECK(R.drawable.ic_qualification_check, ResouresUtils.getResString(CustomApplication.mApplication, R.string.qualification_check)),

    //Miniso商品信息
    MINISO_ITEM_INFORMATION_QUERY(R.drawable.ic_item_info_query, ResouresUtils.getResString(CustomApplication.mApplication, R.string.item_information_query_miniso)),

    //Toptoy商品信息
    TOPTOY_ITEM_INFORMATION_QUERY(R.drawable.ic_item_info_query, ResouresUtils.getResString(CustomApplication.mApplication, R.string.item_information_query_toptoy)),

    //智能排班
    INTELLIGENT_SCHEDULE(R.drawable.icon_intelligent_schedule, ResouresUtils.getResString(CustomApplication.mApplication, R.string.intelligent_schedule)),

    //门店报损
    STORE_REPORT_LOST(R.drawable.ic_store_report_loss, ResouresUtils.getResString(CustomApplication.mApplication, R.string.store_report_loss)),

    //自助收银
    SELF_BILLING(R.drawable.ic_self_billing_icon, ResouresUtils.getResString(CustomApplication.mApplication, R.string.self_billing)),

    //门店调拨
    STORE_TRANSFER(R.drawable.ic_store_transfer, ResouresUtils.getResString(CustomApplication.mApplication, R.string.store_transfer)),

    //分享返利
    SHARE_REBATE(R.drawable.ic_share_rebate, ResouresUtils.getResString(CustomApplication.mApplication, R.string.share_rebate)),

    //人脸考勤
    FACE_RECOGNITION_ATTENDANCE(R.drawable.ic_face_recognation_attendance, ResouresUtils.getResString(CustomApplication.mApplication, R.string.fack_recognition_attendance)),

    /**
     * Ends the constant list; each constant above passes exactly two arguments to the constructor
     * below.
     */
    ;
    /**
     * Drawable resource id, or -1 for the placeholder entry that has no icon.
     */
    private int ic_logo;
    /**
     * Resolved once at class initialization and not refreshed afterwards, so a later language
     * change leaves it as it was.
     */
    private String itemName;

    /**
     * Enum constructors are implicitly private, so only the constants above create instances.
     */
    MainFunEnum(int ic_logo, String itemName) {
        this.ic_logo = ic_logo;
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * Returns -1 for the placeholder entry, which is not a drawable id.
     */
    public int getIc_logo() {
        return ic_logo;
    }
}
