package com.valvatro.intelligentplatform.base.exception;

/**
 * A failed call that shows no message.
 */
public class NonToastNetworkException extends RuntimeException {
}
