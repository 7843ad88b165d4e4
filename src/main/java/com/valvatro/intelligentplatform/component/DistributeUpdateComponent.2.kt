package com.valvatro.intelligentplatform.component

/**
 * Base address for non-production builds; the prod constant below is the alternative.
 */
const val BASE_URL_TEST = "http://172.16.0.38:6789/"

const val BASE_URL_PROD = "https://downloads.shop.example/"

const val SP_LASTED_VERSION_CODE = "lastedVersion"

const val SP_NOTIFY_DATE_KEY = "updateCheckDate"
