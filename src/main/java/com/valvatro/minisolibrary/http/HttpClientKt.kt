package com.valvatro.minisolibrary.http

/**
 * Holds the Retrofit services of the Kotlin APIs (suspend style), built on the same clients as
 * [HttpClient].
 */
class HttpClientKt private constructor() {
    var mApi: Any? = null
    var mockApi: Any? = null
    var bamApi: Any? = null

    fun init(baseUrl: String?, api: Class<*>) {
        // Built by HttpClient.create on the Java clients, so the same token rule, interceptors and
        // main-thread executor apply.
        mApi = HttpClient.create(baseUrl, api, HttpClient.getInstance().tokenClient)
    }

    fun initMock(baseUrl: String?, api: Class<*>) {
        mockApi = HttpClient.create(baseUrl, api, HttpClient.getInstance().tokenClient)
    }

    fun initBam(baseUrl: String?, api: Class<*>) {
        bamApi = HttpClient.create(baseUrl, api, HttpClient.getInstance().paleClient)
    }

    companion object {
        /**
         * lazy is synchronized by default, so threads share one instance.
         */
        private val client by lazy { HttpClientKt() }

        @JvmStatic
        fun getInstance(): HttpClientKt = client
    }
}
