/*
 * Carries a full list of keynote sections, converted to and from UserDatasProto.UpdateSectionProto
 * and tagged with user-data type 202. updateFromProto rebuilds the list from a received message
 * and drops sections that fail KeynoteSection.isValid. toProto writes the sections back in list
 * order.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.keynote;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 202)
public final class UpdateSection extends ProtoWrapper<UserDatasProto.UpdateSectionProto> {
    @NotNull
    private List<KeynoteSection> sections = new ArrayList<>();

    /**
     * 章节列表.
     */
    @NotNull
    public final List<KeynoteSection> getSections() {
        return this.sections;
    }

    @NotNull
    @Override
    public Parser<UserDatasProto.UpdateSectionProto> parser() {
        return UserDatasProto.UpdateSectionProto.parser();
    }

    /**
     * The list is kept by reference, not copied, so a later updateFromProto clears and refills the
     * caller's own list.
     */
    public final void setSections(@NotNull List<KeynoteSection> list) {
        this.sections = list;
    }

    @NotNull
    @Override
    public UserDatasProto.UpdateSectionProto toProto() {
        UserDatasProto.UpdateSectionProto.Builder builder = UserDatasProto.UpdateSectionProto.newBuilder();
        for (KeynoteSection keynoteSection : this.sections) {
            builder.addSections(keynoteSection.toProto());
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.UpdateSectionProto updateSectionProto) {
        // Cleared in place rather than replaced, so any reference obtained from getSections sees
        // the new contents.
        this.sections.clear();
        for (UserDatasProto.KeynoteSectionProto keynoteSectionProto : updateSectionProto.getSectionsList()) {
            KeynoteSection keynoteSection = new KeynoteSection();
            keynoteSection.updateFromProto(keynoteSectionProto);
            // A section failing isValid is logged with its section type and skipped; for example,
            // three sections with one failing leave two in the list.
            if (!keynoteSection.isValid()) {
                Logger.INSTANCE.log("unknown KeynoteSectionType=" + keynoteSection.getSectionType());
            } else {
                this.sections.add(keynoteSection);
            }
        }
    }
}
