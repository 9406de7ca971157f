/*
 * Holds a chat style as a type number, a category number and a detail string, and maps them to and
 * from ChatStyleProto. toProto always writes all three fields. updateFromProto copies only the
 * fields the message marks as present, so absent ones keep their current values, which on a new
 * instance are 0 and the empty string.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.chat;

import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.vallenix.tutor.live.common.interfaces.UnProguard;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

final class ChatStyle extends ProtoWrapper<UserDatasProto.ChatStyleProto> implements UnProguard {

    private int styleCategory;

    /**
     * This starts as "" rather than null, so toProto can hand it to the protobuf builder without a
     * check; the builder's string setters reject null.
     */
    @NotNull
    private String styleDetail = "";

    private int styleType;

    public ChatStyle() {}

    public final int getStyleCategory() {
        return this.styleCategory;
    }

    @NotNull
    public final String getStyleDetail() {
        return this.styleDetail;
    }

    public final int getStyleType() {
        return this.styleType;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.ChatStyleProto> parser() {
        return UserDatasProto.ChatStyleProto.parser();
    }

    public final void setStyleCategory(int styleCategory) {
        this.styleCategory = styleCategory;
    }

    public final void setStyleDetail(@NotNull String styleDetail) {
        this.styleDetail = styleDetail;
    }

    public final void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.ChatStyleProto toProto() {
        UserDatasProto.ChatStyleProto.Builder proto = UserDatasProto.ChatStyleProto.newBuilder();
        proto.setStyleType(this.styleType);
        proto.setStyleCategory(this.styleCategory);
        proto.setStyleDetail(this.styleDetail);
        return proto.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.ChatStyleProto proto) {
        // Each field is merged on its own. For example, a message that holds only a category of 3
        // sets styleCategory to 3 and leaves styleType and styleDetail as they were.
        if (proto.hasStyleType()) {
            this.styleType = proto.getStyleType();
        }
        if (proto.hasStyleCategory()) {
            this.styleCategory = proto.getStyleCategory();
        }
        if (proto.hasStyleDetail()) {
            this.styleDetail = proto.getStyleDetail();
        }
    }
}
