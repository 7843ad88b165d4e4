/*
 * Holds a maximum retry count and a delay in milliseconds between retries, plus a retry counter.
 */
package com.valvatro.minisolibrary.bean;

public class RetryWithDelay{
    private final int maxRetries;
    private final int retryDelayMillis;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }
}
