/*
 * Carries an open-device event as a device type plus a user id, and converts it to and from
 * OpenDeviceProto. It matches CloseDevice field for field and differs only in its message class
 * and type tag.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.video;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Tagged with user-data type 164.
 */
@UserDataType(type = 164)
public final class OpenDevice extends ProtoWrapper<UserDatasProto.OpenDeviceProto> {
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
    public Parser<UserDatasProto.OpenDeviceProto> parser() {
        return UserDatasProto.OpenDeviceProto.parser();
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
    public UserDatasProto.OpenDeviceProto toProto() {
        // The message is built fresh on each call from the current field values.
        UserDatasProto.OpenDeviceProto.Builder builder = UserDatasProto.OpenDeviceProto.newBuilder();
        builder.setDeviceType(this.deviceType);
        builder.setUserId(this.userId);
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.OpenDeviceProto data) {
        // Each update replaces both values outright. A message that lacks a field leaves it at
        // protobuf's default 0 here, not at the old value.
        this.deviceType = data.getDeviceType();
        this.userId = data.getUserId();
    }
}
