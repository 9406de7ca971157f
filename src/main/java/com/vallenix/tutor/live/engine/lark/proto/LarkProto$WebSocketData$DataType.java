/*
 * Protobuf lite enum for the kind of WebSocket data: HEAD has wire number 1 and ENTRY has 2.
 * getNumber returns that wire number, and valueOf(int) and the value map turn numbers back into
 * constants.
 */
package com.vallenix.tutor.live.engine.lark.proto;

import com.google.protobuf.Internal;

public enum LarkProto$WebSocketData$DataType implements Internal.EnumLite {
    HEAD(0, 1),
    ENTRY(1, 2),
    ;

    public static final int HEAD_VALUE = 1;
    public static final int ENTRY_VALUE = 2;


    @Override
    public final int getNumber() {
        return value;
    }

    /**
     * Maps wire numbers, not positions: 1 gives HEAD, 2 gives ENTRY, and any other number,
     * including 0, returns null, which callers must handle.
     */
    public static LarkProto$WebSocketData$DataType valueOf(int value) {
        switch (value) {
            case 1:
                return HEAD;
            case 2:
                return ENTRY;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<LarkProto$WebSocketData$DataType>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Delegates to valueOf(int), so the protobuf runtime gets the same null for unknown numbers.
     */
    private static Internal.EnumLiteMap<LarkProto$WebSocketData$DataType>
            internalValueMap =
            new Internal.EnumLiteMap<LarkProto$WebSocketData$DataType>() {
                @Override
                public LarkProto$WebSocketData$DataType findValueByNumber(int number) {
                    return LarkProto$WebSocketData$DataType.valueOf(number);
                }
            };

    private final int value;

    /**
     * The index argument is not stored; ordinal() already gives the position, and only the wire
     * number is kept.
     */
    private LarkProto$WebSocketData$DataType(int index, int value) {
        this.value = value;
    }
}
