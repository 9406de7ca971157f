/*
 * Carries a single onBackStage flag for user-data type 255 through UpdateStudentOnlineTypeProto.
 * toProto always writes the flag, so false is sent explicitly rather than omitted. updateFromProto
 * always reads the flag, with no presence check, so a message that lacks the field sets it back to
 * the proto default of false. The flag can also be changed directly through its setter before
 * serializing.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.roomstate;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 255)
public final class UpdateStudentOnlineType extends ProtoWrapper<UserDatasProto.UpdateStudentOnlineTypeProto> {

    private boolean onBackStage;

    public final boolean getOnBackStage() {
        return this.onBackStage;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.UpdateStudentOnlineTypeProto> parser() {
        return UserDatasProto.UpdateStudentOnlineTypeProto.parser();
    }

    public final void setOnBackStage(boolean onBackStage) {
        this.onBackStage = onBackStage;
    }

    @Override
    @NotNull
    public UserDatasProto.UpdateStudentOnlineTypeProto toProto() {
        UserDatasProto.UpdateStudentOnlineTypeProto.Builder builder = UserDatasProto.UpdateStudentOnlineTypeProto.newBuilder();
        builder.setOnBackStage(this.onBackStage);
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.UpdateStudentOnlineTypeProto updateStudentOnlineTypeProto) {
        this.onBackStage = updateStudentOnlineTypeProto.getOnBackStage();
    }
}
