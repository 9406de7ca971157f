/*
 * Holds which lesson stage is active and when it became active, for user-data type 210, and
 * converts the pair to and from ActiveStageProto. Both fields start at -1 to mean "not known".
 * toProto leaves out any value still at or below that sentinel. updateFromProto takes the stage
 * index from every message, but takes the active time only when the message carries one.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.roomstate;

import com.elmedor.android.common.helper.JsonHelper;
import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 210)
public final class ActiveStage extends ProtoWrapper<UserDatasProto.ActiveStageProto> {

    /**
     * Stays -1 until it is set or read from a message, and toProto never writes a negative index.
     */
    private int stageIndex = -1;
    private long activeTime = -1;

    public final long getActiveTime() {
        return this.activeTime;
    }

    public final int getStageIndex() {
        return this.stageIndex;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.ActiveStageProto> parser() {
        return UserDatasProto.ActiveStageProto.parser();
    }

    public final void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public final void setStageIndex(int stageIndex) {
        this.stageIndex = stageIndex;
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.ActiveStageProto toProto() {
        UserDatasProto.ActiveStageProto.Builder builder = UserDatasProto.ActiveStageProto.newBuilder();
        // An active time of 0 or the -1 default is left unset in the built message instead of
        // being sent as a time.
        if (this.activeTime > 0) {
            builder.setActiveTime(this.activeTime);
        }
        if (this.stageIndex >= 0) {
            builder.setStageIndex(this.stageIndex);
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.ActiveStageProto activeStageProto) {
        // There is no presence check here, so a message without an index replaces the stored value
        // with the proto default.
        this.stageIndex = activeStageProto.getStageIndex();
        // The presence check keeps an earlier active time when a later message leaves it out.
        if (activeStageProto.hasActiveTime()) {
            this.activeTime = activeStageProto.getActiveTime();
        }
    }
}
