package com.vallenix.tutor.live.common.base;

/**
 * Gestures posted on the default EventBus by the room's views.
 */
public enum GestureEvent {
    SINGLE_TAP
}
