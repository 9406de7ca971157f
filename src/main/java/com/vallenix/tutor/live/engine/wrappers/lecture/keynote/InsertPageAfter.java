/*
 * Carries an insert-page-after event for a keynote: the page to add, the id of the current page it
 * follows and a request id. The values move to and from UserDatasProto.InsertPageAfterProto.
 * updateFromProto fills the fields from a parsed message, toProto builds a message back, and
 * parser() supplies the protobuf parser for this message type. The class is tagged with user-data
 * type 150.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.keynote;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@UserDataType(type = 150)
public final class InsertPageAfter extends ProtoWrapper<UserDatasProto.InsertPageAfterProto> {
    private int currentPageId;
    /**
     * Null until updateFromProto runs; after that it always holds a fresh KeynotePage, because a
     * protobuf message getter returns a default instance when the page field is absent.
     */
    @Nullable
    private KeynotePage page;
    private int requestId;

    public final int getCurrentPageId() {
        return this.currentPageId;
    }

    @Nullable
    public final KeynotePage getPage() {
        return this.page;
    }

    public final int getRequestId() {
        return this.requestId;
    }

    @NotNull
    @Override
    public Parser<UserDatasProto.InsertPageAfterProto> parser() {
        return UserDatasProto.InsertPageAfterProto.parser();
    }

    @NotNull
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @NotNull
    @Override
    public UserDatasProto.InsertPageAfterProto toProto() {
        UserDatasProto.InsertPageAfterProto.Builder builder = UserDatasProto.InsertPageAfterProto.newBuilder();
        builder.setCurrentPageId(this.currentPageId);
        builder.setRequestId(this.requestId);
        // Protobuf builders reject null message values, so the page is set only when present.
        if (this.page != null) {
            builder.setPage(this.page.toProto());
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.InsertPageAfterProto insertPageAfterProto) {
        this.currentPageId = insertPageAfterProto.getCurrentPageId();
        KeynotePage keynotePage = new KeynotePage();
        keynotePage.updateFromProto(insertPageAfterProto.getPage());
        this.page = keynotePage;
        this.requestId = insertPageAfterProto.getRequestId();
    }
}
