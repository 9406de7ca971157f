/*
 * Carries a start-send event as a media type and a user id, and converts it to and from
 * StartSendProto. Unlike StartReceive it has no target user, so the message holds only these two
 * values.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.video;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Tagged with user-data type 172. StopSend carries 174 and has the same fields.
 */
@UserDataType(type = 172)
public final class StartSend extends ProtoWrapper<UserDatasProto.StartSendProto> {
    private int mediaType;
    private int userId;

    public final int getMediaType() {
        return this.mediaType;
    }

    public final int getUserId() {
        return this.userId;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.StartSendProto> parser() {
        return UserDatasProto.StartSendProto.parser();
    }

    public final void setMediaType(int mediaType) {
        this.mediaType = mediaType;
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
    public UserDatasProto.StartSendProto toProto() {
        // Each call starts a new builder, so the result reflects only the field values at the time
        // of the call.
        UserDatasProto.StartSendProto.Builder builder = UserDatasProto.StartSendProto.newBuilder();
        builder.setMediaType(this.mediaType);
        builder.setUserId(this.userId);
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.StartSendProto data) {
        // There are no presence checks: every update replaces both fields, and a missing field
        // reads as 0.
        this.mediaType = data.getMediaType();
        this.userId = data.getUserId();
    }
}
