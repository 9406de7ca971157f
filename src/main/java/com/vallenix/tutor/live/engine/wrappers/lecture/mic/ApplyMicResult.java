/*
 * Holds the outcome of a mic request, a result code and the user it applies to, converted to and
 * from UserDatasProto.ApplyMicResultProto under user-data type 187.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.mic;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 187)
public final class ApplyMicResult extends ProtoWrapper<UserDatasProto.ApplyMicResultProto> {
    private int result;
    /**
     * Has no setter, so it is filled only by updateFromProto; an instance built locally sends
     * userId 0 from toProto.
     */
    private int userId;

    public final int getResult() {
        return this.result;
    }

    public final int getUserId() {
        return this.userId;
    }

    @NotNull
    @Override
    public Parser<UserDatasProto.ApplyMicResultProto> parser() {
        return UserDatasProto.ApplyMicResultProto.parser();
    }

    public final void setResult(int result) {
        this.result = result;
    }

    @NotNull
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @NotNull
    @Override
    public UserDatasProto.ApplyMicResultProto toProto() {
        UserDatasProto.ApplyMicResultProto.Builder builder = UserDatasProto.ApplyMicResultProto.newBuilder();
        builder.setUserId(this.userId);
        builder.setResult(this.result);
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.ApplyMicResultProto applyMicResultProto) {
        // Both fields are overwritten on every update, so unset fields take the message's defaults
        // instead of keeping old values.
        this.userId = applyMicResultProto.getUserId();
        this.result = applyMicResultProto.getResult();
    }
}
