/*
 * Represents a request to go on mic: the requesting user and a mic type, mirrored to and from
 * UserDatasProto.ApplyMicProto under user-data type 186. A caller can fill one with the setters
 * and call toProto, or receive one through parser() and updateFromProto.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.mic;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@UserDataType(type = 186)
public final class ApplyMic extends ProtoWrapper<UserDatasProto.ApplyMicProto> {
    /**
     * Defaults to 1 and keeps its current value whenever an incoming message does not set the mic
     * type.
     */
    private int micType = 1;
    @Nullable
    private UserEntry userEntry;

    /**
     * 上麦类型.
     */
    public static void getMicType$annotations() {
    }

    public final int getMicType() {
        return this.micType;
    }

    @Nullable
    public final UserEntry getUserEntry() {
        return this.userEntry;
    }

    @NotNull
    @Override
    public Parser<UserDatasProto.ApplyMicProto> parser() {
        return UserDatasProto.ApplyMicProto.parser();
    }

    public final void setMicType(int micType) {
        this.micType = micType;
    }

    public final void setUserEntry(@Nullable UserEntry userEntry) {
        this.userEntry = userEntry;
    }

    @NotNull
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @NotNull
    @Override
    public UserDatasProto.ApplyMicProto toProto() {
        UserDatasProto.ApplyMicProto.Builder builder = UserDatasProto.ApplyMicProto.newBuilder();
        // The user entry is optional on output because protobuf builders reject null; the mic type
        // is always written, so the default 1 goes out if it was never changed.
        if (this.userEntry != null) {
            builder.setUserEntry(this.userEntry.toProto());
        }
        builder.setMicType(this.micType);
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.ApplyMicProto applyMicProto) {
        // A new UserEntry is built on every update, from the default instance when the message has
        // none, so userEntry is never null afterwards.
        UserEntry userEntry = new UserEntry();
        userEntry.updateFromProto(applyMicProto.getUserEntry());
        this.userEntry = userEntry;
        if (applyMicProto.hasMicType()) {
            this.micType = applyMicProto.getMicType();
        }
    }
}
