/*
 * Carries the current stage index and the isRing flag, for user-data type 208, through
 * UpdateStageProto and IUpdateState. Both directions copy both fields without any condition. As a
 * result, the -1 default is written out as it stands, and any incoming message replaces both
 * stored values.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.roomstate;

import com.vallenix.tutor.live.engine.interfaces.IUpdateState;
import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 208)
public final class UpdateStage extends ProtoWrapper<UserDatasProto.UpdateStageProto> implements IUpdateState {

    private boolean isRing;
    /**
     * Stays -1 until the first update, and toProto sends it unchanged, so receivers may see -1.
     */
    private int currentStageIndex = -1;

    @Override
    public int getCurrentStageIndex() {
        return this.currentStageIndex;
    }

    @Override
    public boolean isRing() {
        return this.isRing;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.UpdateStageProto> parser() {
        return UserDatasProto.UpdateStageProto.parser();
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.UpdateStageProto toProto() {
        UserDatasProto.UpdateStageProto.Builder builder = UserDatasProto.UpdateStageProto.newBuilder();
        builder.setCurrentStageIndex(getCurrentStageIndex());
        builder.setIsRing(isRing());
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.UpdateStageProto updateStageProto) {
        // There are no presence checks, so a message without these fields resets them to the proto
        // defaults, which also replaces the -1 sentinel.
        this.currentStageIndex = updateStageProto.getCurrentStageIndex();
        this.isRing = updateStageProto.getIsRing();
    }
}
