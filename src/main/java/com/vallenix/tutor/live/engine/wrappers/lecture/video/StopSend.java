/*
 * Carries a stop-send event as a media type and a user id, and converts it to and from
 * StopSendProto, matching StartSend field for field.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.video;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Tagged with user-data type 174.
 */
@UserDataType(type = 174)
public final class StopSend extends ProtoWrapper<UserDatasProto.StopSendProto> {
    /**
     * Both values start at 0 until a setter or updateFromProto assigns them.
     */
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
    public Parser<UserDatasProto.StopSendProto> parser() {
        return UserDatasProto.StopSendProto.parser();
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
    public UserDatasProto.StopSendProto toProto() {
        // Both current field values are copied into a newly built message on each call.
        UserDatasProto.StopSendProto.Builder builder = UserDatasProto.StopSendProto.newBuilder();
        builder.setMediaType(this.mediaType);
        builder.setUserId(this.userId);
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.StopSendProto data) {
        // Both fields are overwritten with no presence check, so a field missing from the message
        // resets to 0 here.
        this.mediaType = data.getMediaType();
        this.userId = data.getUserId();
    }
}
