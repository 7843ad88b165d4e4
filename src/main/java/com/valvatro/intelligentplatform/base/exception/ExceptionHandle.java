package com.valvatro.intelligentplatform.base.exception;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a failure into the app's exception: transport errors become a ToastNetworkException,
 * the app's own exceptions pass unchanged.
 */
public class ExceptionHandle {
    public static Throwable handleException(Throwable e) {
        // I/O failures and HTTP status errors both turn into the same retry message.
        if (e instanceof IOException || e instanceof HttpException) {
            return new ToastNetworkException("网络异常请重试");
        }
        return e;
    }
}
