/*
 * Wraps a page-to event holding a single page id, copied to and from UserDatasProto.PageToProto;
 * parser() gives the protobuf parser, and the class is tagged with user-data type 148.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.keynote;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 148)
public final class PageTo extends ProtoWrapper<UserDatasProto.PageToProto> {
    private int pageId;

    public final int getPageId() {
        return this.pageId;
    }

    @NotNull
    @Override
    public Parser<UserDatasProto.PageToProto> parser() {
        return UserDatasProto.PageToProto.parser();
    }

    public final void setPageId(int pageId) {
        this.pageId = pageId;
    }

    @NotNull
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @NotNull
    @Override
    public UserDatasProto.PageToProto toProto() {
        UserDatasProto.PageToProto.Builder builder = UserDatasProto.PageToProto.newBuilder();
        builder.setPageId(this.pageId);
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.PageToProto pageToProto) {
        // Always overwritten, so a message without a page id leaves the message's default here
        // rather than the previous id.
        this.pageId = pageToProto.getPageId();
    }
}
