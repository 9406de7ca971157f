/*
 * Carries a close-device event as a device type and a user id, and converts it to and from
 * CloseDeviceProto. Values arrive through the setters or through updateFromProto, and toProto
 * writes both into a new message.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.video;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

/**
 * The annotation tags this wrapper with user-data type 166, while OpenDevice uses 164.
 */
@UserDataType(type = 166)
public final class CloseDevice extends ProtoWrapper<UserDatasProto.CloseDeviceProto> {
    private int deviceType;
    private int userId;

    public final int getDeviceType() {
        return this.deviceType;
    }

    public final int getUserId() {
        return this.userId;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.CloseDeviceProto> parser() {
        return UserDatasProto.CloseDeviceProto.parser();
    }

    public final void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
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
    public UserDatasProto.CloseDeviceProto toProto() {
        // Each call builds a new message, so setter calls made afterwards do not affect messages
        // already returned.
        UserDatasProto.CloseDeviceProto.Builder builder = UserDatasProto.CloseDeviceProto.newBuilder();
        builder.setDeviceType(this.deviceType);
        builder.setUserId(this.userId);
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.CloseDeviceProto data) {
        // Both fields are overwritten with no presence check, so a field missing from the message
        // becomes protobuf's default 0.
        this.deviceType = data.getDeviceType();
        this.userId = data.getUserId();
    }
}
