package com.valvador.app.event;

/**
 * EventBus message among the tabs of a course screen: eventType says what changed (for example
 * "course_watch_play" when another video is picked) and eventId the id that goes with it.
 */
public class CourseEvent {

    private String eventType;
    private String eventId;

    public CourseEvent(String eventType, String eventId) {
        this.eventType = eventType;
        this.eventId = eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventId() {
        return eventId;
    }
}
