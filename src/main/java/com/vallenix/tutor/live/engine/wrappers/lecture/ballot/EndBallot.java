/*
 * Carries a ballot id and an optional end time, and converts them to and from EndBallotProto. An
 * end time that is not positive is treated as absent in both directions.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.ballot;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 218)
public final class EndBallot extends ProtoWrapper<UserDatasProto.EndBallotProto> {
    private long ballotId;
    /**
     * -1 means no end time has been received. toProto sends only values above 0.
     */
    private long endTime = -1;

    public final long getBallotId() {
        return ballotId;
    }

    public final long getEndTime() {
        return endTime;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.EndBallotProto> parser() {
        return UserDatasProto.EndBallotProto.parser();
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.EndBallotProto toProto() {
        UserDatasProto.EndBallotProto.Builder builder = UserDatasProto.EndBallotProto.newBuilder();
        builder.setBallotId(ballotId);
        if (endTime > 0) {
            builder.setEndTime(endTime);
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.EndBallotProto proto) {
        // The id is read without a presence check, so an unset field yields the proto's default
        // value.
        ballotId = proto.getBallotId();
        // An absent end time keeps the previous value, or -1 on a fresh instance.
        if (proto.hasEndTime()) {
            endTime = proto.getEndTime();
        }
    }
}
