/*
 * Holds the list of users currently on mic in a room, mirrored to and from
 * UserDatasProto.RoomOnMicStateProto under user-data type 236, plus a single onMicUser derived
 * from that list. updateFromProto rebuilds the list and then picks its first entry, while toProto
 * writes only the list.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.mic;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@UserDataType(type = 236)
public final class RoomOnMicState extends ProtoWrapper<UserDatasProto.RoomOnMicStateProto> {
    /**
     * Final and cleared in place, so the list returned by getOnMicUsers stays the same object and
     * reflects each update.
     */
    @NotNull
    private final List<UserEntry> onMicUsers = new ArrayList<>();
    @Nullable
    private UserEntry onMicUser;

    @Nullable
    public final UserEntry getOnMicUser() {
        return this.onMicUser;
    }

    /**
     * Returns 0 when there is no on-mic user, for example after an update with an empty list.
     */
    public final int getOnMicUserId() {
        UserEntry userEntry = this.onMicUser;
        if (userEntry != null) {
            return userEntry.getUserId();
        }
        return 0;
    }

    @NotNull
    public final List<UserEntry> getOnMicUsers() {
        return this.onMicUsers;
    }

    @NotNull
    @Override
    public Parser<UserDatasProto.RoomOnMicStateProto> parser() {
        return UserDatasProto.RoomOnMicStateProto.parser();
    }

    public final void setOnMicUser(@Nullable UserEntry userEntry) {
        this.onMicUser = userEntry;
    }

    @NotNull
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @NotNull
    @Override
    public UserDatasProto.RoomOnMicStateProto toProto() {
        UserDatasProto.RoomOnMicStateProto.Builder builder = UserDatasProto.RoomOnMicStateProto.newBuilder();
        // onMicUser is not written, so a value given through setOnMicUser is lost on serialization
        // and becomes the first list entry again after parsing.
        for (UserEntry userEntry : this.onMicUsers) {
            builder.addOnMicUsers(userEntry.toProto());
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.RoomOnMicStateProto roomOnMicStateProto) {
        this.onMicUsers.clear();
        for (UserDatasProto.UserEntryProto userEntryProto : roomOnMicStateProto.getOnMicUsersList()) {
            List<UserEntry> list = this.onMicUsers;
            UserEntry userEntry = new UserEntry();
            userEntry.updateFromProto(userEntryProto);
            list.add(userEntry);
        }
        // firstOrNull yields null for an empty list, so onMicUser is cleared when nobody is on
        // mic.
        this.onMicUser = CollectionsKt.firstOrNull(this.onMicUsers);
    }
}
