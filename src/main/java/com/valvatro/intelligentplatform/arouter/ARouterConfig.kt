/*
 * Holds the route path strings and intent extra keys shared by navigation code. Every path except
 * PATH_WEB is built by appending a name to PATH_ROOT, so all of them sit under the same "/app/"
 * prefix. A const val built from concatenated constants is still a compile-time constant, so it
 * can serve as an annotation argument.
 */
package com.valvatro.intelligentplatform.arouter

object ARouterConfig {
    const val PATH_WEB = "/app/web"
    const val EXTRA_NEED_LOGIN = "needLogin"
    const val EXTRA_PATH = "extra_path"


    /**
     * Private, so callers only see the full paths; for example, PATH_MAIN becomes "/app/main".
     */
    private const val PATH_ROOT = "/app/"
    const val PATH_MAIN = PATH_ROOT + "main"
    const val PATH_LOGIN = PATH_ROOT + "login"
    const val PATH_REQUIREMENTS = PATH_ROOT + "requirements"
    const val PATH_CHANNEL_GUIDE = PATH_ROOT + "guide"
    const val PATH_CHANNEL_GRAND = PATH_ROOT + "grand"

    const val PATH_STORE_VISUALIZATION = PATH_ROOT + "storeVisualization"
    const val PATH_VISUALIZATION = PATH_ROOT + "visualization"
    const val PATH_ALLOCTION = PATH_ROOT + "alloction" // 商品分配

    const val PATH_SELF_BILLING  = PATH_ROOT + "selfBilling" //自助结算页面

    const val PATH_STORE_LOSS  = PATH_ROOT + "reportedLoss" //商品损耗报损
    const val PATH_INVENTORY  = PATH_ROOT + "inventory" // 商品盘点

    const val PATH_INFORMATION_QUERY  = PATH_ROOT + "informationQuery" // 信息查询

    const val PATH_INFO_COLLECT_LIST  = PATH_ROOT + "shopGather" // 信息采集列表
    const val PATH_INFO_COLLECT_DETAIL  = PATH_ROOT + "infoCollectDetail" // 信息采集门店详情
}
