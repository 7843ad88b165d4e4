/*
 * Empty message type with no fields; only its class carries meaning for receivers.
 */
package com.valvatro.intelligentplatform.eventBus;

public class UserModularBeanUpdateEvent {
    public UserModularBeanUpdateEvent() {
    }
}
