/*
 * Describes one lesson stage: its start and end times, whether it is active, and its StageType. It
 * converts itself to and from StageProto by hand rather than through a parser, since it extends
 * BaseData and not ProtoWrapper. Unlike the presence-checked wrappers beside it, both directions
 * copy every field with no presence or sign checks, so zero times and false flags survive a round
 * trip. The type mapping relies on StageType.getValue() matching the proto enum numbers.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.roomstate;

import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.pigeon.common.model.BaseData;
import com.vallenix.tutor.live.engine.interfaces.IStage;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;


import org.jetbrains.annotations.NotNull;

public final class Stage extends BaseData implements IStage {

    private long endTime;
    private boolean isActive;
    private long startTime;
    /**
     * Starts as UNKNOWN, so getType does not return null before updateFromProto runs.
     */
    @NotNull
    private StageType type = StageType.UNKNOWN;

    @Override
    public long getEndTime() {
        return this.endTime;
    }

    @Override
    public long getStartTime() {
        return this.startTime;
    }

    @Override
    @NotNull
    public StageType getType() {
        return this.type;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    @NotNull
    public final UserDatasProto.StageProto toProto() {
        UserDatasProto.StageProto.Builder builder = UserDatasProto.StageProto.newBuilder();
        builder.setStartTime(getStartTime());
        builder.setEndTime(getEndTime());
        builder.setIsActive(this.isActive);
        // Maps by number, so each local constant's getValue() must equal a number defined in
        // StageProto.StageType.
        builder.setType(UserDatasProto.StageProto.StageType.valueOf(getType().getValue()));
        return builder.build();
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    public final void updateFromProto(@NotNull UserDatasProto.StageProto stageProto) {
        this.startTime = stageProto.getStartTime();
        this.endTime = stageProto.getEndTime();
        this.isActive = stageProto.getIsActive();
        // Searches StageType.values() in order for the constant whose getValue() equals the proto
        // number. The first match wins, so if two constants share a value, the earlier one is
        // chosen.
        int number = stageProto.getType().getNumber();
        StageType stageType = null;
        StageType[] values = StageType.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            StageType candidate = values[i];
            if (candidate.getValue() == number) {
                stageType = candidate;
                break;
            }
            i++;
        }
        // A proto number that matches no local constant falls back to UNKNOWN instead of leaving
        // the type null.
        if (stageType == null) {
            stageType = StageType.UNKNOWN;
        }
        this.type = stageType;
    }
}
