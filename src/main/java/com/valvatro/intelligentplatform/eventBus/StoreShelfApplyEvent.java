/*
 * Message object whose public expectTab stays at -1 until a sender assigns it.
 */
package com.valvatro.intelligentplatform.eventBus;

public class StoreShelfApplyEvent {

    public int expectTab = -1;

    public StoreShelfApplyEvent() {
    }
}
