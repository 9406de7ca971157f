/*
 * Carries a ballot id, a ballot type and an optional start time, and converts them to and from
 * StartBallotProto. The type is stored as a BallotType and travels as its integer value.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.ballot;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 216)
public final class StartBallot extends ProtoWrapper<UserDatasProto.StartBallotProto> {
    private long ballotId;
    @NotNull
    private BallotType ballotType = BallotType.UNKNOWN;
    /**
     * -1 means no start time has been received. toProto writes only values above 0, so -1 and 0
     * both leave the field unset.
     */
    private long startTime = -1;

    public final long getBallotId() {
        return ballotId;
    }

    @NotNull
    public final BallotType getBallotType() {
        return ballotType;
    }

    public final long getStartTime() {
        return startTime;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.StartBallotProto> parser() {
        return UserDatasProto.StartBallotProto.parser();
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.StartBallotProto toProto() {
        UserDatasProto.StartBallotProto.Builder builder = UserDatasProto.StartBallotProto.newBuilder();
        builder.setBallotId(ballotId);
        // The enum is sent as the integer from getValue. updateFromProto turns that integer back
        // through findByInt.
        builder.setBallotType(ballotType.getValue());
        long startTime = this.startTime;
        if (startTime > 0) {
            builder.setStartTime(startTime);
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.StartBallotProto proto) {
        // Both the id and the type are overwritten on every update, even when the proto leaves
        // them unset. Only the start time is guarded by a presence check.
        ballotId = proto.getBallotId();
        ballotType = BallotType.Companion.findByInt(proto.getBallotType());
        if (proto.hasStartTime()) {
            startTime = proto.getStartTime();
        }
    }
}
