/*
 * A log entry of the value type that carries one typed value. Each setValue overload records which
 * type was set and stores the value in that type's slot. toProto then writes the type code and
 * only that slot into the payload, with their presence bits. With no setValue call, only the
 * common fields are sent.
 */
package com.vallenix.tutor.live.engine.lark.data;

import com.vallenix.tutor.live.engine.lark.proto.LarkPayload;

import java.util.Map;
import java.util.Objects;

public class ValueEntry extends BaseEntry {

    public ValueEntry(String url, long timestamp, Map<String, String> properties
            , int logLevel) {
        super(url, timestamp, properties, logLevel);
    }

    /**
     * Type codes written to the payload's valueType field, 1 to 5 in declaration order.
     */
    public enum EntryValueType {
        INT(1),
        LONG(2),
        DOUBLE(3),
        BOOL(4),
        STRING(5);

        private int value;

        EntryValueType(int value) {
            this.value = value;
        }

        /**
         * Linear search over the constants; an unknown code such as 0 or 6 returns null.
         */
        public static EntryValueType fromValue(int value) {
            for (EntryValueType tmpType : EntryValueType.values()) {
                if (tmpType.value == value) {
                    return tmpType;
                }
            }
            return null;
        }
    }

    private int intValue;
    private long longValue;
    private double doubleValue;
    private boolean booleanValue;
    private String stringValue;

    private EntryValueType valueType;

    /**
     * The overload is chosen by the argument's static type: setValue(5) selects this int version
     * and setValue(5L) the long one. Each call replaces the type, so the last call wins; slots set
     * earlier keep their values but are no longer sent.
     */
    public void setValue(int value) {
        valueType = EntryValueType.INT;
        intValue = value;

    }

    public void setValue(long value) {
        valueType = EntryValueType.LONG;
        longValue = value;
    }

    public void setValue(double value) {
        valueType = EntryValueType.DOUBLE;
        doubleValue = value;
    }

    public void setValue(boolean value) {
        valueType = EntryValueType.BOOL;
        booleanValue = value;
    }

    public void setValue(String value) {
        valueType = EntryValueType.STRING;
        stringValue = value;
    }

    @Override
    public int getEntryType() {
        return ENTRY_TYPE_VALUE;
    }

    @Override
    public LarkPayload toProto() {
        LarkPayload.LarkPayloadBuilder builder = super.toBuilder();
        // Example: after setValue(2.5) the builder gets valueType 3 with bit 0x20, and doubleValue
        // 2.5 with bit 0x100.
        if (valueType != null) {
            builder.bitField |= 0x20;
            builder.valueType = valueType.value;
            switch (valueType) {
                case INT:
                    builder.bitField |= 0x40;
                    builder.intValue = intValue;
                    break;
                case LONG:
                    builder.bitField |= 0x80;
                    builder.longValue = longValue;
                    break;
                case DOUBLE:
                    builder.bitField |= 0x100;
                    builder.doubleValue = doubleValue;
                    break;
                case BOOL:
                    builder.bitField |= 0x200;
                    builder.boolValue = booleanValue;
                    break;
                case STRING:
                    // A null stored by setValue(String) fails here with NullPointerException.
                    Objects.requireNonNull(stringValue);
                    builder.bitField |= 0x400;
                    builder.stringValue = stringValue;
                    break;
                default:
                    break;
            }
        }
        return builder.buildPartial();
    }
}
