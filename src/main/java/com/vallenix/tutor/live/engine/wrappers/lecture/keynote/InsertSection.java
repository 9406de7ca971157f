/*
 * Holds an insert-section event for a keynote outline: the section to add, its parent id and the
 * id of the sibling it follows, mirrored to and from UserDatasProto.InsertSectionProto under
 * user-data type 204. The setters let a caller build one before toProto serializes it, while
 * updateFromProto overwrites all three fields from a received message.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.keynote;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@UserDataType(type = 204)
public final class InsertSection extends ProtoWrapper<UserDatasProto.InsertSectionProto> {
    /**
     * Both ids start at -1 on an instance built by hand; updateFromProto replaces them with
     * whatever the message carries, including its default when a field is unset.
     */
    private int parentId = -1;
    private int previousSiblingId = -1;
    @Nullable
    private KeynoteSection section;

    public final int getParentId() {
        return this.parentId;
    }

    public final int getPreviousSiblingId() {
        return this.previousSiblingId;
    }

    @Nullable
    public final KeynoteSection getSection() {
        return this.section;
    }

    @NotNull
    @Override
    public Parser<UserDatasProto.InsertSectionProto> parser() {
        return UserDatasProto.InsertSectionProto.parser();
    }

    public final void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public final void setPreviousSiblingId(int previousSiblingId) {
        this.previousSiblingId = previousSiblingId;
    }

    public final void setSection(@Nullable KeynoteSection keynoteSection) {
        this.section = keynoteSection;
    }

    @NotNull
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @NotNull
    @Override
    public UserDatasProto.InsertSectionProto toProto() {
        UserDatasProto.InsertSectionProto.Builder builder = UserDatasProto.InsertSectionProto.newBuilder();
        builder.setParentId(this.parentId);
        builder.setPreviousSiblingId(this.previousSiblingId);
        // A null section is left out of the message because protobuf builders reject null values.
        KeynoteSection keynoteSection = this.section;
        if (keynoteSection != null) {
            builder.setSection(keynoteSection.toProto());
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.InsertSectionProto insertSectionProto) {
        this.parentId = insertSectionProto.getParentId();
        this.previousSiblingId = insertSectionProto.getPreviousSiblingId();
        // A new KeynoteSection is made on every call, so section is never null after an update,
        // even when the message has no section.
        KeynoteSection keynoteSection = new KeynoteSection();
        keynoteSection.updateFromProto(insertSectionProto.getSection());
        this.section = keynoteSection;
    }
}
