/*
 * Holds one user's mic state: whether they are on mic, whether they have applied, and an apply
 * index, converted to and from UserDatasProto.UserMicStateProto under user-data type 235. There
 * are no setters, so the values come only from updateFromProto, which merges each field only when
 * the message sets it.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.mic;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 235)
public final class UserMicState extends ProtoWrapper<UserDatasProto.UserMicStateProto> {
    private int applyIndex;
    private boolean hasApplied;
    private boolean isOnMic;

    public final int getApplyIndex() {
        return this.applyIndex;
    }

    public final boolean getHasApplied() {
        return this.hasApplied;
    }

    public final boolean isOnMic() {
        return this.isOnMic;
    }

    @NotNull
    @Override
    public Parser<UserDatasProto.UserMicStateProto> parser() {
        return UserDatasProto.UserMicStateProto.parser();
    }

    @NotNull
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @NotNull
    @Override
    public UserDatasProto.UserMicStateProto toProto() {
        UserDatasProto.UserMicStateProto.Builder builder = UserDatasProto.UserMicStateProto.newBuilder();
        // All three fields are written on every call, including false and 0 values that were never
        // received.
        builder.setIsOnMic(this.isOnMic);
        builder.setHasApplied(this.hasApplied);
        builder.setApplyIndex(this.applyIndex);
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.UserMicStateProto userMicStateProto) {
        // Each field keeps its earlier value when absent; for example, a message setting only
        // isOnMic to true leaves hasApplied and applyIndex as they were.
        if (userMicStateProto.hasIsOnMic()) {
            this.isOnMic = userMicStateProto.getIsOnMic();
        }
        if (userMicStateProto.hasHasApplied()) {
            this.hasApplied = userMicStateProto.getHasApplied();
        }
        if (userMicStateProto.hasApplyIndex()) {
            this.applyIndex = userMicStateProto.getApplyIndex();
        }
    }
}
