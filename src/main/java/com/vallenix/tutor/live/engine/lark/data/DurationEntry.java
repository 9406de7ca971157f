/*
 * A log entry of the duration type that adds a duration to the common payload. toProto sets the
 * duration and its 0x800 presence bit only when the value is zero or more. A negative value such
 * as -1 leaves the field absent.
 */
package com.vallenix.tutor.live.engine.lark.data;

import com.vallenix.tutor.live.engine.lark.proto.LarkPayload;

import java.util.Map;

public class DurationEntry extends BaseEntry {

    private long duration;

    public DurationEntry(String url, long timestamp, long duration,
                  Map<String, String> properties, int logLevel) {
        super(url, timestamp, properties, logLevel);
        this.duration = duration;
    }

    @Override
    public LarkPayload toProto() {
        LarkPayload.LarkPayloadBuilder builder = super.toBuilder();
        if (duration >= 0) {
            builder.bitField |= 0x800;
            builder.duration = duration;
        }
        return builder.buildPartial();
    }

    @Override
    public int getEntryType() {
        return ENTRY_TYPE_DURATION;
    }
}
