/*
 * Tracks the room-wide mic application state: whether applying is on, how many users have applied
 * and the mic type, converted to and from UserDatasProto.RoomApplyMicStateProto under user-data
 * type 196. isAudioMic and isVideoMic interpret the stored type. updateFromProto overwrites the
 * count but merges the flag and the type only when present.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.mic;

import android.annotation.SuppressLint;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 196)
public final class RoomApplyMicState extends ProtoWrapper<UserDatasProto.RoomApplyMicStateProto> {
    private int applyCount;
    private boolean isOn;
    private int micType;

    private static void getMicType$annotations() {
    }

    public final int getApplyCount() {
        return this.applyCount;
    }

    /**
     * Types 0 and 1 both count as audio, so a fresh instance with micType 0 reports audio; type 2
     * is video, and any other value is neither.
     */
    public final boolean isAudioMic() {
        return this.micType == 1 || this.micType == 0;
    }

    public final boolean isOn() {
        return this.isOn;
    }

    public final boolean isVideoMic() {
        return this.micType == 2;
    }

    @NotNull
    @Override
    public Parser<UserDatasProto.RoomApplyMicStateProto> parser() {
        return UserDatasProto.RoomApplyMicStateProto.parser();
    }

    public final void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    @NotNull
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @NotNull
    @Override
    public UserDatasProto.RoomApplyMicStateProto toProto() {
        UserDatasProto.RoomApplyMicStateProto.Builder builder = UserDatasProto.RoomApplyMicStateProto.newBuilder();
        builder.setApplyCount(this.applyCount);
        builder.setIsOn(this.isOn);
        builder.setMicType(this.micType);
        return builder.build();
    }

    /**
     * Suppresses Android lint's WrongConstant check on the raw int the message supplies for the
     * mic type.
     */
    @SuppressLint({"WrongConstant"})
    @Override
    public void updateFromProto(@NotNull UserDatasProto.RoomApplyMicStateProto roomApplyMicStateProto) {
        // The count is taken unconditionally, unlike the two fields below, which keep their old
        // values when absent.
        this.applyCount = roomApplyMicStateProto.getApplyCount();
        if (roomApplyMicStateProto.hasIsOn()) {
            this.isOn = roomApplyMicStateProto.getIsOn();
        }
        if (roomApplyMicStateProto.hasMicType()) {
            this.micType = roomApplyMicStateProto.getMicType();
        }
    }
}
