/*
 * Holds a server notice made of a notify type, an optional message and a destroy-room wait, and
 * converts it to and from ServerNotifyProto through the ProtoWrapper hooks parser, toProto and
 * updateFromProto. updateFromProto copies only the fields the proto marks as present, so an absent
 * field keeps the value from an earlier update or the default. toProto always writes the type, but
 * leaves out a null message and any wait that is not positive. The notice counts as a destroy-room
 * alert only when its type is DESTROY_ROOM_ALERT.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture;

import com.vallenix.tutor.live.engine.interfaces.IServerNotify;
import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@UserDataType(type = 212)
public final class ServerNotify extends ProtoWrapper<UserDatasProto.ServerNotifyProto> implements IServerNotify {
    @Nullable
    private String message;
    /**
     * -1 means no wait has been received. Because toProto sends only positive waits, both -1 and a
     * received 0 come out of a round trip as an unset field.
     */
    private long destroyRoomWait = -1;
    /**
     * Starts as UNKNOWN and changes only when an incoming proto carries a type, so
     * isDestroyRoomNotify stays false until then.
     */
    @NotNull
    private UserDatasProto.ServerNotifyProto.ServerNotifyType notifyType = UserDatasProto.ServerNotifyProto.ServerNotifyType.UNKNOWN;

    @Override
    public long getDestroyRoomWait() {
        return destroyRoomWait;
    }

    @Nullable
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean isDestroyRoomNotify() {
        return notifyType == UserDatasProto.ServerNotifyProto.ServerNotifyType.DESTROY_ROOM_ALERT;
    }

    @NotNull
    @Override
    public Parser<UserDatasProto.ServerNotifyProto> parser() {
        return UserDatasProto.ServerNotifyProto.parser();
    }

    public void setDestroyRoomWait(long destroyRoomWait) {
        this.destroyRoomWait = destroyRoomWait;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
    }

    @NotNull
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.ServerNotifyProto toProto() {
        UserDatasProto.ServerNotifyProto.Builder builder = UserDatasProto.ServerNotifyProto.newBuilder();
        builder.setType(notifyType);
        // A null message leaves the proto field unset rather than setting it to an empty string.
        if (getMessage() != null) {
            builder.setMessage(getMessage());
        }
        // Only positive wait times are sent
        if (getDestroyRoomWait() > 0) {
            builder.setDestroyRoomWait(getDestroyRoomWait());
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.ServerNotifyProto serverNotifyProto) {
        if (serverNotifyProto.hasType()) {
            UserDatasProto.ServerNotifyProto.ServerNotifyType type = serverNotifyProto.getType();
            this.notifyType = type;
        }
        if (serverNotifyProto.hasMessage()) {
            setMessage(serverNotifyProto.getMessage());
        }
        if (serverNotifyProto.hasDestroyRoomWait()) {
            setDestroyRoomWait(serverNotifyProto.getDestroyRoomWait());
        }
    }
}
