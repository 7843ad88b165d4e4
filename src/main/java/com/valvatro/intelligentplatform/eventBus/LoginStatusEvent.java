/*
 * Empty message type with no fields; its class alone identifies the event.
 */
package com.valvatro.intelligentplatform.eventBus;

public class LoginStatusEvent {

    public LoginStatusEvent() {
    }
}
