/*
 * A log entry of the event type; it adds nothing beyond the common fields that BaseEntry puts in
 * the payload.
 */
package com.vallenix.tutor.live.engine.lark.data;

import java.util.Map;

public class EventEntry extends BaseEntry {

    public EventEntry(String url, long timestamp, Map<String, String> properties, int logLevel) {
        super(url, timestamp, properties, logLevel);
    }

    @Override
    public int getEntryType() {
        return ENTRY_TYPE_EVENT;
    }
}
