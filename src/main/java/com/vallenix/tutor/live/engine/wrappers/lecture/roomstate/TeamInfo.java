/*
 * Reports a team id and the team's count of online students, for user-data type 225, through
 * TeamInfoProto. The class has no setters, so its fields change only in updateFromProto, which
 * copies each one only when the message has it. toProto treats the two fields differently: it
 * drops the team id when it is not positive, but always writes the online count.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.roomstate;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 225)
public final class TeamInfo extends ProtoWrapper<UserDatasProto.TeamInfoProto> {

    private int onlineStuCount;
    private int teamId;

    public final int getOnlineStuCount() {
        return this.onlineStuCount;
    }

    public final int getTeamId() {
        return this.teamId;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.TeamInfoProto> parser() {
        return UserDatasProto.TeamInfoProto.parser();
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.TeamInfoProto toProto() {
        UserDatasProto.TeamInfoProto.Builder builder = UserDatasProto.TeamInfoProto.newBuilder();
        // A teamId of 0, the default before any update, is left out of the message.
        if (this.teamId > 0) {
            builder.setTeamId(this.teamId);
        }
        // Written without a condition, so zero students online is sent as an explicit value.
        builder.setOnlineStuCount(this.onlineStuCount);
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.TeamInfoProto teamInfoProto) {
        if (teamInfoProto.hasTeamId()) {
            this.teamId = teamInfoProto.getTeamId();
        }
        if (teamInfoProto.hasOnlineStuCount()) {
            this.onlineStuCount = teamInfoProto.getOnlineStuCount();
        }
    }
}
