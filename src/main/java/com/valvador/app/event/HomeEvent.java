package com.valvador.app.event;

/**
 * EventBus message between the home tabs and the screens they open. eventIntent names what
 * happened (for example "home_event_course" or "save_user_info"); eventMessage carries any text
 * that goes with it.
 */
public class HomeEvent {

    private String eventIntent;
    private String eventMessage;

    public HomeEvent() {
    }

    public HomeEvent(String eventIntent, String eventMessage) {
        this.eventIntent = eventIntent;
        this.eventMessage = eventMessage;
    }

    public String getEventIntent() {
        return eventIntent;
    }

    public void setEventIntent(String eventIntent) {
        this.eventIntent = eventIntent;
    }
}
