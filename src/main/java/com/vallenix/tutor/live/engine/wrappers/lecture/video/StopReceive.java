/*
 * Carries a stop-receive event with a media type, a user id and a target user id, and converts it
 * to and from StopReceiveProto. It has the same shape as StartReceive, and toProto and
 * updateFromProto pair each field with the proto field of the same name.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.video;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Tagged with user-data type 170.
 */
@UserDataType(type = 170)
public final class StopReceive extends ProtoWrapper<UserDatasProto.StopReceiveProto> {
    private int mediaType;
    private int targetUserId;
    private int userId;

    public final int getMediaType() {
        return this.mediaType;
    }

    public final int getTargetUserId() {
        return this.targetUserId;
    }

    public final int getUserId() {
        return this.userId;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.StopReceiveProto> parser() {
        return UserDatasProto.StopReceiveProto.parser();
    }

    public final void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public final void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.StopReceiveProto toProto() {
        // A new message is built on each call, so setter changes made afterwards do not reach
        // messages already returned.
        UserDatasProto.StopReceiveProto.Builder builder = UserDatasProto.StopReceiveProto.newBuilder();
        builder.setMediaType(this.mediaType);
        builder.setUserId(this.userId);
        builder.setTargetUserId(this.targetUserId);
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.StopReceiveProto data) {
        // Updates overwrite all three fields unconditionally, so a field absent from the message
        // becomes protobuf's default 0 rather than keeping its old value.
        this.mediaType = data.getMediaType();
        this.userId = data.getUserId();
        this.targetUserId = data.getTargetUserId();
    }
}
