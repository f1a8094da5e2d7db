/*
 * Immutable event payload carrying an event tag, message text and an integer level. The service
 * posts level 4 while working and level 0 when done.
 */
package com.zenlalix.fitcut.service;

public class EventMessage {
    private final String event;
    private final String message;
    private final int level;

    public EventMessage(String event, String message, int level) {
        this.event = event;
        this.message = message;
        this.level = level;
    }

    public String getEvent() {
        return event;
    }

    public String getMessage() {
        return message;
    }

    public int getLevel() {
        return level;
    }
}
