/*
 * Pairs an on/off flag with a version number and maps them to and from StyleConfigProto.
 * updateFromProto merges only the fields present in the message. toProto always writes the flag
 * but writes the version only when it is positive.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.chat;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 264)
public final class StyleConfig extends ProtoWrapper<UserDatasProto.StyleConfigProto> {

    private boolean isOpen;

    private int version;

    public final int getVersion() {
        return this.version;
    }

    public final boolean isOpen() {
        return this.isOpen;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.StyleConfigProto> parser() {
        return UserDatasProto.StyleConfigProto.parser();
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.StyleConfigProto toProto() {
        UserDatasProto.StyleConfigProto.Builder proto = UserDatasProto.StyleConfigProto.newBuilder();
        proto.setIsOpen(this.isOpen);
        int version = this.version;
        // A version of 0, the initial value, or any negative value is left unset, so the receiver
        // sees no version rather than an explicit zero.
        if (version > 0) {
            proto.setVersion(version);
        }
        return proto.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.StyleConfigProto proto) {
        // A field missing from the message leaves its current value untouched; for example, an
        // update carrying only isOpen keeps the earlier version.
        if (proto.hasIsOpen()) {
            this.isOpen = proto.getIsOpen();
        }
        if (proto.hasVersion()) {
            this.version = proto.getVersion();
        }
    }
}
