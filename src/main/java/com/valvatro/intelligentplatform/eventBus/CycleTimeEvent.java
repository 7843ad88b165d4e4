/*
 * Message object carrying one public long, nowTime, with no accessors.
 */
package com.valvatro.intelligentplatform.eventBus;

public class CycleTimeEvent {
    public long nowTime;
}
