/*
 * Holds a chat-wide ban flag and, optionally, the user who set it, and converts both to and from
 * AllBanProto. updateFromProto copies the flag and builds a fresh UserEntry from the source user
 * when the message has one. toProto does the reverse: it always writes the flag and writes the
 * source user only when one is held.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.chat;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@UserDataType(type = 223)
public final class AllBan extends ProtoWrapper<UserDatasProto.AllBanProto> {

    private boolean isAllBan;

    @Nullable
    private UserEntry srcUser;

    @Nullable
    public final UserEntry getSrcUser() {
        return this.srcUser;
    }

    public final boolean isAllBan() {
        return this.isAllBan;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.AllBanProto> parser() {
        return UserDatasProto.AllBanProto.parser();
    }

    @Override
    @NotNull
    public UserDatasProto.AllBanProto toProto() {
        UserDatasProto.AllBanProto.Builder proto = UserDatasProto.AllBanProto.newBuilder();
        proto.setIsAllBan(this.isAllBan);
        // The field is read into a local once, so the null check and the nested toProto call both
        // act on the same entry.
        UserEntry it = this.srcUser;
        if (it != null) {
            proto.setSrcUser(it.toProto());
        }
        return proto.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.AllBanProto proto) {
        this.isAllBan = proto.getIsAllBan();
        // When the message has no source user, srcUser keeps whatever an earlier update stored; it
        // is not reset to null, so an all-ban message that omits the source can still report the
        // previous one.
        if (proto.hasSrcUser()) {
            UserEntry entry = new UserEntry();
            entry.updateFromProto(proto.getSrcUser());
            this.srcUser = entry;
        }
    }
}
