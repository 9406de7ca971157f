/*
 * Tracks whether the teacher is in the room and how many users are present, for user-data type
 * 130, through MembershipProto and IMemberShip. The class has no setters, so its state changes
 * only through updateFromProto. That method merges: each field is overwritten only when the
 * incoming message has it, and otherwise keeps its earlier value.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.roomstate;

import com.vallenix.tutor.live.engine.interfaces.IMemberShip;
import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 130)
public final class Membership extends ProtoWrapper<UserDatasProto.MembershipProto> implements IMemberShip {

    private boolean isTeacherInRoom;
    private int userCount;

    public final int getUserCount() {
        return this.userCount;
    }

    @Override
    public boolean isTeacherInRoom() {
        return this.isTeacherInRoom;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.MembershipProto> parser() {
        return UserDatasProto.MembershipProto.parser();
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.MembershipProto toProto() {
        UserDatasProto.MembershipProto.Builder builder = UserDatasProto.MembershipProto.newBuilder();
        // The getter returns the field directly, so the flag is always written, even when it is
        // false.
        builder.setIsTeacherInRoom(isTeacherInRoom());
        // A count of 0 is not written, so a receiver that merges with updateFromProto keeps
        // whatever count it already had.
        if (this.userCount > 0) {
            builder.setUserCount(this.userCount);
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.MembershipProto membershipProto) {
        if (membershipProto.hasIsTeacherInRoom()) {
            this.isTeacherInRoom = membershipProto.getIsTeacherInRoom();
        }
        if (membershipProto.hasUserCount()) {
            this.userCount = membershipProto.getUserCount();
        }
    }
}
