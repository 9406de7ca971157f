/*
 * Wraps a CommonProto.Metadata message registered under user-data type 10006. It carries a numeric
 * type, a key, raw main bytes and an extra string. toProto writes the type always and the other
 * three only when they are non-null. updateFromProto copies only the fields the message actually
 * has, so absent fields keep their earlier values on a reused instance.
 */
package com.vallenix.tutor.live.engine.wrappers.common;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@UserDataType(type = 10006)
public final class Biz extends ProtoWrapper<CommonProto.Metadata> {

    /**
     * No getter reads it; it only travels through toProto and updateFromProto.
     */
    private int type;
    @Nullable
    private String key;
    /**
     * Stored in the proto's data field; null means the field is left unset rather than set to
     * empty bytes.
     */
    @Nullable
    private byte[] mainData;
    @Nullable
    private String extraData;

    @Nullable
    public final String getKey() {
        return this.key;
    }

    @Nullable
    public final byte[] getMainData() {
        return this.mainData;
    }

    @Nullable
    public final String getExtraData() {
        return this.extraData;
    }

    @NotNull
    @Override
    public Parser<CommonProto.Metadata> parser() {
        return CommonProto.Metadata.parser();
    }

    @Override
    @NotNull
    public CommonProto.Metadata toProto() {
        CommonProto.Metadata.Builder builder = CommonProto.Metadata.newBuilder();
        builder.setType(this.type);
        String key = this.key;
        if (key != null) {
            builder.setKey(key);
        }
        byte[] mainData = this.mainData;
        if (mainData != null) {
            // ByteString.copyFrom copies the array, so changing mainData afterwards does not alter
            // an already built message.
            builder.setData(ByteString.copyFrom(mainData));
        }
        String extraData = this.extraData;
        if (extraData != null) {
            builder.setExtraData(extraData);
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull CommonProto.Metadata proto) {
        // Each has-check keeps the previous value when the field is missing, so applying a partial
        // message merges into the current state.
        if (proto.hasType()) {
            this.type = proto.getType();
        }
        if (proto.hasKey()) {
            this.key = proto.getKey();
        }
        if (proto.hasData()) {
            ByteString data = proto.getData();
            // toByteArray returns a fresh array, so the stored bytes are not shared with the
            // proto.
            this.mainData = data.toByteArray();
        }
        if (proto.hasExtraData()) {
            this.extraData = proto.getExtraData();
        }
    }
}
