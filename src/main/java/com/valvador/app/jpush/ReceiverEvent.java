package com.valvador.app.jpush;

/**
 * EventBus message carrying a push message to the open screens. eventType names the push field
 * it came from ("Receiver_EXTRA_EXTRA" for the extras JSON) and eventMessage holds its text.
 */
public class ReceiverEvent {

    private String eventType;
    private String eventMessage;

    public ReceiverEvent(String eventType, String eventMessage) {
        this.eventType = eventType;
        this.eventMessage = eventMessage;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventMessage() {
        return eventMessage;
    }
}
