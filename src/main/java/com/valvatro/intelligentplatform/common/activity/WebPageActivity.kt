package com.valvatro.intelligentplatform.common.activity

/**
 * These are intent extra keys and values used to pass the page URL, cookie, title, bridge and
 * title options.
 */
const val PARAM_URL = "web_url"
const val PARAM_COOKIE = "web_cookie"
const val PARAM_TITLE = "web_title"
const val PARAM_JSBRIDGE = "web_js_bridge"
const val PARAM_USEWEBTITLE = "web_use_web_title"
const val COOKIE_TYPE_SSO = "sso"
