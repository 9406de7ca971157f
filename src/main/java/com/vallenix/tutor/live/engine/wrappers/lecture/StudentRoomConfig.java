/*
 * Wraps an optional RoomConfig in StudentRoomConfigProto and converts it both ways.
 * StudentEnterResult.getRoomConfig prefers the config held here over its own outer one.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@UserDataType(type = 266)
public final class StudentRoomConfig extends ProtoWrapper<UserDatasProto.StudentRoomConfigProto> {
    /**
     * Stays null until a proto carrying a room config is applied. A later proto without one leaves
     * the earlier config in place.
     */
    @Nullable
    private RoomConfig roomConfig;

    @Nullable
    public final RoomConfig getRoomConfig() {
        return this.roomConfig;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.StudentRoomConfigProto> parser() {
        return UserDatasProto.StudentRoomConfigProto.parser();
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.StudentRoomConfigProto toProto() {
        UserDatasProto.StudentRoomConfigProto.Builder builder = UserDatasProto.StudentRoomConfigProto.newBuilder();
        RoomConfig roomConfig = this.roomConfig;
        // A null config produces a proto with the field unset, which updateFromProto then ignores.
        if (roomConfig != null) {
            builder.setRoomConfig(roomConfig.toProto());
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.StudentRoomConfigProto proto) {
        if (proto.hasRoomConfig()) {
            // Building a new RoomConfig on each update keeps any previously returned config
            // unchanged.
            RoomConfig roomConfig = new RoomConfig();
            roomConfig.updateFromProto(proto.getRoomConfig());
            this.roomConfig = roomConfig;
        }
    }
}
