/*
 * Wraps a single style type number in UserStyleStateProto. The number is copied in only when the
 * message marks it present, and it is written out unless it equals -1.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.chat;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 310)
public final class UserStyleState extends ProtoWrapper<UserDatasProto.UserStyleStateProto> {

    private int styleType;

    public final int getStyleType() {
        return this.styleType;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.UserStyleStateProto> parser() {
        return UserDatasProto.UserStyleStateProto.parser();
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.UserStyleStateProto toProto() {
        UserDatasProto.UserStyleStateProto.Builder proto = UserDatasProto.UserStyleStateProto.newBuilder();
        // -1 is the only value left out of the message; any other value, including the initial 0
        // of a new instance, is written as a set field.
        if (this.styleType != -1) {
            proto.setStyleType(this.styleType);
        }
        return proto.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.UserStyleStateProto proto) {
        // An absent field leaves styleType unchanged, so a message without it does not reset the
        // value to 0.
        if (proto.hasStyleType()) {
            this.styleType = proto.getStyleType();
        }
    }
}
