/*
 * Holds the class start time for user-data type 134, backed by StartClassProto. The -1 default
 * marks an unknown start. toProto writes the time only when it is positive. updateFromProto
 * replaces the stored time only when the message carries one, so an empty message leaves -1 or the
 * previous value in place.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.roomstate;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 134)
public final class StartClass extends ProtoWrapper<UserDatasProto.StartClassProto> {

    /**
     * Stays -1 until it is set or updated, and 0 and negative values are never serialized.
     */
    private long startTime = -1;

    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.StartClassProto> parser() {
        return UserDatasProto.StartClassProto.parser();
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.StartClassProto toProto() {
        UserDatasProto.StartClassProto.Builder builder = UserDatasProto.StartClassProto.newBuilder();
        if (this.startTime > 0) {
            builder.setStartTime(this.startTime);
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.StartClassProto startClassProto) {
        // The presence check keeps an earlier start time when a later message omits it.
        if (startClassProto.hasStartTime()) {
            this.startTime = startClassProto.getStartTime();
        }
    }
}
