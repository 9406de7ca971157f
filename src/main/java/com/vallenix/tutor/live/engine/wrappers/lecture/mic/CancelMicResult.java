/*
 * Holds the reply to a cancel-mic request: a result code, the acting user id and the target user
 * id, converted to and from UserDatasProto.CancelMicResultProto under user-data type 189. The
 * setters build one for toProto, and updateFromProto fills one from a received message.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.mic;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 189)
public final class CancelMicResult extends ProtoWrapper<UserDatasProto.CancelMicResultProto> {
    private int result;
    private int targetUserId;
    private int userId;

    public final int getResult() {
        return this.result;
    }

    public final int getTargetUserId() {
        return this.targetUserId;
    }

    public final int getUserId() {
        return this.userId;
    }

    @NotNull
    @Override
    public Parser<UserDatasProto.CancelMicResultProto> parser() {
        return UserDatasProto.CancelMicResultProto.parser();
    }

    public final void setResult(int result) {
        this.result = result;
    }

    public final void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    @NotNull
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @NotNull
    @Override
    public UserDatasProto.CancelMicResultProto toProto() {
        UserDatasProto.CancelMicResultProto.Builder builder = UserDatasProto.CancelMicResultProto.newBuilder();
        // All three values are written every time, so a userId that was never set goes out as 0.
        builder.setResult(this.result);
        builder.setUserId(this.userId);
        builder.setTargetUserId(this.targetUserId);
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.CancelMicResultProto cancelMicResultProto) {
        // The result and target id are always overwritten, while userId changes only when the
        // message has it; for example, a message with result 1 and no user id, applied over userId
        // 7, leaves userId at 7.
        this.result = cancelMicResultProto.getResult();
        if (cancelMicResultProto.hasUserId()) {
            this.userId = cancelMicResultProto.getUserId();
        }
        this.targetUserId = cancelMicResultProto.getTargetUserId();
    }
}
