/*
 * Holds app-wide constants: the 企微 identifiers, server domains for each environment, paging
 * defaults, storage key strings and folder paths. Only BASE_URL and BASE_BAM_URL can change, and
 * isProdEnv reads BASE_URL to tell whether the release domain is in use. Most folder paths are
 * plain relative strings, but two are resolved through FileUtils when the class is first loaded.
 */
package com.valvatro.intelligentplatform.base;

import com.valvatro.intelligentplatform.utils.FileUtils;

public class CustomConfig {

    /**
     * 企微一些配置信息 ，SCHEMA 需要特别注意
     */
    public static final String AGENTID = "YOUR_AGENT_ID";
    public static final String APPID = "YOUR_APP_ID";
    /**
     * SCHEMA is built from APPID, so changing APPID changes SCHEMA too, while the prefix and
     * suffix stay fixed.
     */
    public static final String SCHEMA = "wwauth" + APPID + "000056";


    public static final String APK_NAME = "MINISOEA";



    /**
     * Both base URLs are non-final and start empty. Any code that reads them sees whatever was
     * last assigned, not a compile-time value.
     */
    public static String BASE_URL =  "";
    public static String BASE_BAM_URL = "";


    public static final String KEY_BUGLY = "YOUR_BUGLY_APP_ID";
    public static final String SP_FILE_NAME = "SP_MINISO";

    public static final String MOCK_BASE_URL = "http://rest.apizza.net/mock/\fYOUR_MOCK_PROJECT_ID/";



    /**
     * k8s
     */
    public static final String DOMAIN_DEV_K8S = "https://shelf-test-internal.example";

    /**
     * rpm 部署
     */
    public static final String DOMAIN_DEV_1 = "https://shelf-test.example/";

    public static final String DOMAIN_DEV_2 = "http://172.16.0.38:3308";
    public static final String DOMAIN_DEV_3 = "http://10.130.24.36:8300";
    public static final String DOMAIN_DEV_4 = "http://172.16.0.38:8300/";
    public static final String DOMAIN_DEV_5 = "http://10.130.132.107:8300/";


    /**
     * 线上环境
     */
    public static final String DOMAIN_REL = "https://shelf.example/";

    public static final String BAM_DOMAIN_DEV = "https://beta-uatbam.example/idp/";
    public static final String BAM_DOMAIN_REL = "https://bam.example/idp/";


    /**
     * This is a substring test against DOMAIN_REL. It returns true when BASE_URL equals
     * DOMAIN_REL, or equals DOMAIN_REL without its trailing slash. It returns false when BASE_URL
     * equals DOMAIN_DEV_1, because that string is not inside the release domain.
     */
    public static boolean isProdEnv() {
       return DOMAIN_REL.contains(BASE_URL);
    }


    /**
     * Paging starts at page 1, with 10 items per page.
     */
    public static final int PAGE_SIZE = 10;
    public static final int PAGE_START = 1;

    //品牌代码
    public static final String BRAND_CODE = "20";

    //网络环境配置
    public static final String KEY_NETWORK_ENV = "KEY_NETWORK_ENV";
    public static final String KEY_BAM_NETWORK_ENV = "KEY_BAM_NETWORK_ENV";

    //登录信息
    public static final String KEY_USER_INFO = "KEY_UStokenER_INFO";
    public static final String KEY_WDZ_TOKEN_INFO = "KEY_WDZ_TOKEN_INFO";
    public static final String KEY_LOGIN_STATUS = "KEY_LOGIN_STATUS";
    public static final String KEY_MSG_SETTING = "KEY_MSG_SETTING";
    public static final String KEY_QR_STORE_SELECT = "KEY_QR_STORE_SELECT";
    public static final String KEY_TRAY_CLASSIFICATION = "KEY_TRAY_CLASSIFICATION";
    /**
     * 搜索历史
     */
    public static final String KEY_SEARCH_SUBCLASS_HISTORY = "KEY_SEARCH_SUBCLASS_HISTORY";
    public static final String KEY_SEARCH_APPROVAL_HISTORY = "KEY_SEARCH_APPROVAL_HISTORY";
    public static final String KEY_TEMPLATE_TYPE_HISTORY = "KEY_TEMPLATE_TYPE_HISTORY";
    public static final String KEY_INVENTORY_ADJUSTMENT_DOCUMENT_HISTORY = "KEY_INVENTORY_ADJUSTMENT_DOCUMENT_HISTORY";

    /**
     * 模块权限
     */
    public static final String KEY_USER_MODULAR = "KEY_USER_MODULAR";


    public static final String INFO_COLLECT_FILE_DIR_PATH = "/Miniso/infoCollect/";
    public static final String SCHEDULING_INFO_PATH = "/Miniso/com.valvatro.intelligentplatform/shceduling/info/";
    public static final String LOSS_REPORT_INFO_PATH = "/Miniso/com.valvatro.intelligentplatform/lossReport/info/";
    /**
     * These two call FileUtils.getSavePath during class initialization. An exception thrown there
     * would surface as an ExceptionInInitializerError the first time CustomConfig is used.
     */
    public static final String POSTER_DIR_PATH = FileUtils.getSavePath("/Miniso/poster/");
    public static final String TEMPORARY_DIR_PATH = FileUtils.getSavePath("/Miniso/temporary/");

    public static final String FILE_PATH = "/Miniso/com.valvatro.intelligentplatform";
    /**
     * Paths such as this one are relative, for example
     * "/Miniso/com.valvatro.intelligentplatform/pdf/".
     */
    public static final String PDF_FILE = FILE_PATH +"/pdf/";
    public static final String BASE_FILE_PATH = "/Miniso";
    /**
     * EXPORT_PATH builds on BASE_FILE_PATH rather than FILE_PATH, so exports sit beside the
     * package folder, not inside it.
     */
    public static final String EXPORT_PATH = BASE_FILE_PATH + "/export/";
    public static final String WEB_DOWNLOAD = FILE_PATH +"/web/download/";

    //货架信息
    public static final String EXCEL_FILE_SHELF_INFO = FILE_PATH +"/shelfInfo/excel/";
    /**
     * The shelf-info folders share the FILE_PATH + "/shelfInfo/" prefix, and each ends in a slash,
     * so a file name can be appended directly.
     */
    public static final String EXCEL_FILE_CATEGORY_INFO = FILE_PATH +"/shelfInfo/category_data/";
    public static final String EXCEL_FILE_GOODS_INFO = FILE_PATH +"/shelfInfo/goods_data/";
    public static final String PIC_FILE_SHELF_INFO = FILE_PATH +"/shelfInfo/pic/";
    public static final String CACHE_FILE_SHELF_INFO = FILE_PATH +"/shelfInfo/cache/";
}
