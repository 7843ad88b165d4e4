/*
 * Lets Java call HttpClients.getInstance() or HttpClients.instance() to get the HttpClientKt
 * singleton.
 */
@file:JvmName("HttpClients")

package com.valvatro.minisolibrary.http

fun getInstance(): HttpClientKt = HttpClientKt.getInstance()

@get:JvmName("instance")
val instance: HttpClientKt
    get() = HttpClientKt.getInstance()
