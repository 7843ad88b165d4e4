package com.valvatro.minisolibrary.eventBus;

/**
 * Posted on logout: every open BaseActivity/BaseFragmentActivity finishes.
 */
public class FinishActivityEvent {
}
