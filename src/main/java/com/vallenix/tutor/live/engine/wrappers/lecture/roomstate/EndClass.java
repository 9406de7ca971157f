/*
 * Carries when a class ended and whether it ended automatically, for user-data type 138, backed by
 * EndClassProto. toProto always writes the auto-end flag but writes the end time only when it is
 * positive. updateFromProto copies each field only when the message marks it present, so a partial
 * message leaves the other field at its earlier value.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.roomstate;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 138)
public final class EndClass extends ProtoWrapper<UserDatasProto.EndClassProto> {

    private long endTime;
    private boolean isAutoEnd;

    public final long getEndTime() {
        return this.endTime;
    }

    public final boolean isAutoEnd() {
        return this.isAutoEnd;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.EndClassProto> parser() {
        return UserDatasProto.EndClassProto.parser();
    }

    public final void setAutoEnd(boolean isAutoEnd) {
        this.isAutoEnd = isAutoEnd;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.EndClassProto toProto() {
        UserDatasProto.EndClassProto.Builder builder = UserDatasProto.EndClassProto.newBuilder();
        // Written without a condition, so false is sent as an explicit value rather than omitted.
        builder.setIsAutoEnd(this.isAutoEnd);
        // An end time of 0, the field default before any set, is left unset in the message.
        if (this.endTime > 0) {
            builder.setEndTime(this.endTime);
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.EndClassProto endClassProto) {
        if (endClassProto.hasEndTime()) {
            this.endTime = endClassProto.getEndTime();
        }
        if (endClassProto.hasIsAutoEnd()) {
            this.isAutoEnd = endClassProto.getIsAutoEnd();
        }
    }
}
