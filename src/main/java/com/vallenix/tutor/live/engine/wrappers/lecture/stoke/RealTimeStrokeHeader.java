/*
 * Holds a real-time stroke header (page id, user id, pen color and stroke type) and converts it to
 * and from RealTimeStrokeHeaderProto. toProto copies all four fields into a new message.
 * updateFromProto copies them back, always overwriting page, user and color but changing the type
 * only when the message carries one. Page and user ids have no setters, so only updateFromProto
 * changes them.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.stoke;

import com.vallenix.tutor.live.data.stroke.StrokeHeader;
import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 220)
public final class RealTimeStrokeHeader extends ProtoWrapper<UserDatasProto.RealTimeStrokeHeaderProto> implements StrokeHeader {
    /**
     * Page id and user id start at 0 and stay 0 until a proto is applied.
     */
    private int currentPageId;
    private int penColor;
    private int strokeType;
    private int userId;

    public final int getCurrentPageId() {
        return this.currentPageId;
    }

    @Override
    public int getPenColor() {
        return this.penColor;
    }

    @Override
    public int getStrokeType() {
        return this.strokeType;
    }

    public final int getUserId() {
        return this.userId;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.RealTimeStrokeHeaderProto> parser() {
        return UserDatasProto.RealTimeStrokeHeaderProto.parser();
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
    }

    public void setStrokeType(int strokeType) {
        this.strokeType = strokeType;
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.RealTimeStrokeHeaderProto toProto() {
        UserDatasProto.RealTimeStrokeHeaderProto.Builder builder = UserDatasProto.RealTimeStrokeHeaderProto.newBuilder();
        builder.setCurrentPageId(this.currentPageId);
        builder.setUserId(this.userId);
        // Color and type are read through their getters, which in this final class return the same
        // values as the fields.
        builder.setPenColor(getPenColor());
        builder.setType(getStrokeType());
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.RealTimeStrokeHeaderProto data) {
        this.currentPageId = data.getCurrentPageId();
        this.userId = data.getUserId();
        // An unset color reads as protobuf's default 0, so it replaces any earlier color.
        setPenColor(data.getPenColor());
        // The stroke type is optional; keep the current one when it is absent.
        if (data.hasType()) {
            setStrokeType(data.getType());
        }
    }
}
