/*
 * Describes a cancel-mic event: the acting user, the target user and a reason code, mirrored to
 * and from UserDatasProto.CancelMicProto under user-data type 188. updateFromProto always replaces
 * the target but treats the acting user and the reason as optional. As a result, repeated updates
 * on one instance can merge values from several messages.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.mic;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@UserDataType(type = 188)
public final class CancelMic extends ProtoWrapper<UserDatasProto.CancelMicProto> {
    /**
     * There is no setter, so the reason is 0 unless a received message carried one; toProto always
     * writes it.
     */
    private int cancelMicReason;
    @Nullable
    private UserEntry targetUserEntry;
    @Nullable
    private UserEntry userEntry;

    @Nullable
    public final UserEntry getTargetUserEntry() {
        return this.targetUserEntry;
    }

    @Nullable
    public final UserEntry getUserEntry() {
        return this.userEntry;
    }

    @NotNull
    @Override
    public Parser<UserDatasProto.CancelMicProto> parser() {
        return UserDatasProto.CancelMicProto.parser();
    }

    public final void setTargetUserEntry(@Nullable UserEntry userEntry) {
        this.targetUserEntry = userEntry;
    }

    public final void setUserEntry(@Nullable UserEntry userEntry) {
        this.userEntry = userEntry;
    }

    @NotNull
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @NotNull
    @Override
    public UserDatasProto.CancelMicProto toProto() {
        UserDatasProto.CancelMicProto.Builder builder = UserDatasProto.CancelMicProto.newBuilder();
        builder.setCancelMicReason(this.cancelMicReason);
        // Each user entry is added only when non-null, since protobuf builders reject null
        // messages; the reason above is written unconditionally.
        if (this.userEntry != null) {
            builder.setUserEntry(this.userEntry.toProto());
        }
        if (this.targetUserEntry != null) {
            builder.setTargetUserEntry(this.targetUserEntry.toProto());
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.CancelMicProto cancelMicProto) {
        UserEntry target = new UserEntry();
        target.updateFromProto(cancelMicProto.getTargetUserEntry());
        this.targetUserEntry = target;
        // Only a message that actually contains a user entry replaces it; otherwise the value from
        // an earlier update or setUserEntry stays. For example, a second message with just a
        // target keeps the first message's acting user.
        if (cancelMicProto.hasUserEntry()) {
            UserEntry entry = new UserEntry();
            entry.updateFromProto(cancelMicProto.getUserEntry());
            this.userEntry = entry;
        }
        if (cancelMicProto.hasCancelMicReason()) {
            this.cancelMicReason = cancelMicProto.getCancelMicReason();
        }
    }
}
