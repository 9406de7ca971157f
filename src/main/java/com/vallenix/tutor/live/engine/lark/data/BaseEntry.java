/*
 * Base for the log entries of the lark data layer: each one captures a url, timestamp, property
 * map and log level, takes its entry type from the subclass, and takes a sequence number persisted
 * in SharedPreferences. toBuilder copies these into a LarkPayload builder and sets a presence bit
 * for each field. Subclasses override toProto to add their own fields to that builder before
 * building it.
 */
package com.vallenix.tutor.live.engine.lark.data;

import android.content.SharedPreferences;

import com.elmedor.android.common.util.AppContext;
import com.vallenix.tutor.live.engine.lark.proto.EntryPropertyProto;
import com.vallenix.tutor.live.engine.lark.proto.LarkPayload;
import com.google.protobuf.UninitializedMessageException;
import com.vallenix.tutor.live.common.interfaces.UnProguard;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class BaseEntry implements UnProguard {

    public static final int LARK_LOG_LEVEL_DEFAULT = 1;

    public static final int LARK_LOG_LEVEL_ERROR = 2;

    /**
     * Entry type codes, one per subclass: EventEntry returns 1, ValueEntry 2 and DurationEntry 3.
     */
    public static final int ENTRY_TYPE_EVENT = 1;
    public static final int ENTRY_TYPE_VALUE = 2;

    public static final int ENTRY_TYPE_DURATION = 3;

    /**
     * Preference file and key that hold the last sequence number handed out, so numbering
     * continues across process restarts.
     */
    private static final String SHARED_PREF = "lark_sp";
    private static final String LARK_ENTRY_SEQ_ID = "lark_entry_seq_id";

    private static SharedPreferences pref;

    private final int type;
    private final long timestamp;
    private final long seqId;
    private final Map<String, String> properties;
    private final String url;
    private final int logLevel;

    /**
     * getEntryType is called here, before any subclass constructor body runs, so an override must
     * not read subclass fields; all shown overrides return a constant. Each construction also
     * consumes one sequence number, even if the entry is never sent.
     */
    public BaseEntry(String url, long timestamp, Map<String, String> properties, int logLevel) {
        this.url = url;
        this.type = getEntryType();
        this.timestamp = timestamp;
        this.properties = properties;
        this.seqId = generateNextSeqId();
        this.logLevel = logLevel;
    }

    public abstract int getEntryType();

    /**
     * buildPartial skips the required-field check, so a payload missing required fields is still
     * returned.
     */
    public LarkPayload toProto() {
        return toBuilder().buildPartial();
    }

    /**
     * Subclasses call this to get a filled builder, then add their own fields and bits before
     * building.
     */
    public LarkPayload.LarkPayloadBuilder toBuilder() {
        // touches the default instance so the message class is initialized
        LarkPayload payload = LarkPayload.DEFAULT_INSTANCE;

        LarkPayload.LarkPayloadBuilder payloadBuilder = new LarkPayload.LarkPayloadBuilder();

        // every assigned field also sets its presence bit
        String url = this.url;
        // A null url fails here with NullPointerException and never reaches the builder.
        Objects.requireNonNull(url);
        payloadBuilder.bitField |= 0x1;
        payloadBuilder.url = url;

        payloadBuilder.bitField |= 0x2;
        payloadBuilder.type = type;
        payloadBuilder.bitField |= 0x4;
        payloadBuilder.timestamp = timestamp;
        payloadBuilder.bitField |= 0x8;
        payloadBuilder.seqId = seqId;

        // Bits 0x10 through 0x800 stay clear here; ValueEntry uses 0x20 to 0x400 and DurationEntry
        // uses 0x800.
        payloadBuilder.bitField |= 0x1000;
        payloadBuilder.logLevel = logLevel;

        // A null map adds no properties; otherwise each entry becomes one EntryPropertyProto in
        // the map's iteration order, and a null key or value throws NullPointerException.
        if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                EntryPropertyProto proto = EntryPropertyProto.DEFAULT_INSTANCE;
                EntryPropertyProto.EntryPropertyBuilder propertyBuilder = new EntryPropertyProto.EntryPropertyBuilder();
                String key = entry.getKey();
                Objects.requireNonNull(key);
                propertyBuilder.bitField |= 0x1;
                propertyBuilder.key = key;
                String value = entry.getValue();
                Objects.requireNonNull(value);
                propertyBuilder.bitField |= 0x2;
                propertyBuilder.value = value;
                // Called before the properties field is read, so the list fetched next is the one
                // the builder keeps and can be added to.
                payloadBuilder.ensurePropertiesIsMutable();
                List<EntryPropertyProto> propertyList = payloadBuilder.properties;
                EntryPropertyProto property = propertyBuilder.buildPartial();
                // Each property is checked with isInitialized and fails with
                // UninitializedMessageException, unlike the payload itself, which is built
                // partially.
                if (!property.isInitialized()) {
                    throw new UninitializedMessageException(property);
                }
                propertyList.add(property);
            }
        }

        return payloadBuilder;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so the
     * next read already sees the new value.
     */
    private static void applyLongToPref(String key, long value) {
        getPref().edit().putLong(key, value).apply();
    }

    /**
     * Reads the last stored number (default -1), adds one and stores the result: with nothing
     * stored the first entry gets 0, and with 41 stored it gets 42 and 42 is saved.
     */
    private static long generateNextSeqId() {
        String key = LARK_ENTRY_SEQ_ID;
        long currentSeqId = getLongFromPref(key, -1) + 1;
        applyLongToPref(key, currentSeqId);
        return currentSeqId;
    }

    /**
     * Opens the preference file lazily in mode 0 (private); AppContext.context must be set before
     * the first entry is built.
     */
    private static SharedPreferences getPref() {
        if (pref == null) {
            pref = AppContext.context.getSharedPreferences(SHARED_PREF, 0);
        }
        return pref;
    }

    private static long getLongFromPref(String key, long defValue) {
        return getPref().getLong(key, defValue);
    }
}
