/*
 * Represents the lifting of a ban through two UserEntry objects: the user being unbanned and, when
 * known, the user who lifted the ban along with their role. Reading an UnbanProto fills missing
 * nickname, team and role fields with "", 0 and Role.UNKNOWN. Writing one omits exactly those
 * placeholder values, so a decode followed by an encode does not turn absent fields into set ones.
 * The getters fall back to the same placeholders before any update has run.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.chat;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.lecture.base.Role;
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@UserDataType(type = 182)
public final class Unban extends ProtoWrapper<UserDatasProto.UnbanProto> {

    @Nullable
    private UserEntry srcUserEntry;

    @Nullable
    private UserEntry userEntry;

    public final int getTeamId() {
        UserEntry userEntry = this.userEntry;
        return userEntry != null ? userEntry.getTeamId() : 0;
    }

    @NotNull
    public final String getNickname() {
        UserEntry userEntry = this.userEntry;
        String accessor = userEntry != null ? userEntry.getNickname() : null;
        return accessor != null ? accessor : "";
    }

    public final int getUserId() {
        UserEntry userEntry = this.userEntry;
        return userEntry != null ? userEntry.getUserId() : 0;
    }

    /**
     * Falls back to UNKNOWN both when no source entry exists and when the entry holds no role.
     */
    @NotNull
    public final Role getSrcUserRole() {
        UserEntry userEntry = this.srcUserEntry;
        Role accessor = userEntry != null ? userEntry.getRole() : null;
        return accessor != null ? accessor : Role.UNKNOWN;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.UnbanProto> parser() {
        return UserDatasProto.UnbanProto.parser();
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.UnbanProto toProto() {
        UserDatasProto.UnbanProto.Builder proto = UserDatasProto.UnbanProto.newBuilder();
        UserEntry it = this.userEntry;
        if (it != null) {
            proto.setUserId(it.getUserId());
            String accessor = it.getNickname();
            // A nickname that is null or only whitespace is not written, which keeps the ""
            // placeholder from reaching the message.
            if (!(accessor == null || StringsKt.isBlank(accessor))) {
                proto.setNickname(it.getNickname());
            }
            // The team name is written only alongside a positive team id; with a team id of 0 the
            // name is dropped as well, even if it is non-empty.
            if (it.getTeamId() > 0) {
                proto.setTeamId(it.getTeamId());
                proto.setTeamName(it.getTeamName());
            }
        }
        it = this.srcUserEntry;
        if (it != null) {
            proto.setSrcUserId(it.getUserId());
            String accessor = it.getNickname();
            if (!(accessor == null || StringsKt.isBlank(accessor))) {
                proto.setSrcNickname(it.getNickname());
            }
            Role role = it.getRole();
            // The UNKNOWN placeholder is not encoded, so a message read without a role is written
            // back without one.
            if (role != Role.UNKNOWN) {
                proto.setSrcUserRole(role.getNum());
            }
        }
        return proto.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.UnbanProto proto) {
        // the last argument is the bit mask of parameters left at their defaults
        this.userEntry = UserEntry.buildUserEntry(proto.getUserId(), proto.hasNickname() ? proto.getNickname() : "", proto.hasTeamId() ? proto.getTeamId() : 0, proto.hasTeamName() ? proto.getTeamName() : "");
        // Without a source id the previous source entry survives this update. The source user gets
        // 0 and empty strings for the middle arguments, since the message carries no matching
        // fields for them.
        if (proto.hasSrcUserId()) {
            this.srcUserEntry = UserEntry.buildUserEntry(proto.getSrcUserId(), proto.hasSrcNickname() ? proto.getSrcNickname() : "", 0, "", "", proto.hasSrcUserRole() ? Role.Companion.findByNum(proto.getSrcUserRole()) : Role.UNKNOWN);
        }
    }
}
