/*
 * Carries a cancel-all-mic event with the user who issued it, converted to and from
 * UserDatasProto.CancelAllMicProto under user-data type 192; it holds no other data.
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

@UserDataType(type = 192)
public final class CancelAllMic extends ProtoWrapper<UserDatasProto.CancelAllMicProto> {
    /**
     * Null only on an instance that has been neither set nor updated.
     */
    @Nullable
    private UserEntry userEntry;

    @Nullable
    public final UserEntry getUserEntry() {
        return this.userEntry;
    }

    @NotNull
    @Override
    public Parser<UserDatasProto.CancelAllMicProto> parser() {
        return UserDatasProto.CancelAllMicProto.parser();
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
    public UserDatasProto.CancelAllMicProto toProto() {
        UserDatasProto.CancelAllMicProto.Builder builder = UserDatasProto.CancelAllMicProto.newBuilder();
        // Without a user entry, an empty message is built, since protobuf builders reject a null
        // message value.
        if (this.userEntry != null) {
            builder.setUserEntry(this.userEntry.toProto());
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.CancelAllMicProto cancelAllMicProto) {
        // The entry is rebuilt from the message each time, from its default instance when absent,
        // so userEntry is non-null after any update.
        UserEntry userEntry = new UserEntry();
        userEntry.updateFromProto(cancelAllMicProto.getUserEntry());
        this.userEntry = userEntry;
    }
}
