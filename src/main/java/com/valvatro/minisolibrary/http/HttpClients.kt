@file:JvmName("HttpClients")

package com.valvatro.minisolibrary.http

fun getInstance(): HttpClientKt = HttpClientKt.getInstance()

val instance: HttpClientKt
    get() = HttpClientKt.getInstance()
