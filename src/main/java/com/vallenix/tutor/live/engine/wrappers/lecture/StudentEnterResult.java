/*
 * Bundles what a student receives on entering a room: room info and config, student state, teacher
 * and team info, user style, a server timestamp and the list of students. It converts this to and
 * from StudentEnterResultProto. updateFromProto builds a fresh wrapper for each nested message the
 * proto carries and keeps the old object when that message is absent. The student list is handled
 * differently: it is cleared and rebuilt on every update. Two room configs are stored, and
 * getRoomConfig chooses between them. onStudentState, onUserStyleState and setTeamInfo let later
 * updates replace single parts after the enter result has been parsed.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.UserStyleState;
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.TeamInfo;
import com.vallenix.tutor.live.engine.wrappers.lecture.video.TeacherInfo;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@UserDataType(type = 252)
public final class StudentEnterResult extends ProtoWrapper<UserDatasProto.StudentEnterResultProto> {
    @Nullable
    private RoomInfo roomInfo;
    /**
     * Filled from the proto's top-level roomConfig field. It is the fallback that getRoomConfig
     * uses when the student config holds none.
     */
    @Nullable
    private RoomConfig outerRoomConfig;
    /**
     * Kept as its own wrapper and sent back whole by toProto, so both configs survive a round trip
     * even though getRoomConfig exposes only one.
     */
    @Nullable
    private StudentRoomConfig studentRoomConfig;
    @Nullable
    private StudentState studentState;
    @Nullable
    private TeacherInfo teacherInfo;
    @Nullable
    private TeamInfo teamInfo;
    @Nullable
    private UserStyleState userStyleState;
    /**
     * Stays 0 until a proto with a timestamp arrives. toProto always writes it, so 0 is sent as a
     * real value.
     */
    private long serverTimestamp;
    /**
     * Never null. Its contents are replaced in place on each update, not by assigning a new list.
     */
    @NotNull
    private List<UserEntry> studentList = new ArrayList<>();

    // Prefers the student-specific room config, falling back to the outer one
    @Nullable
    public final RoomConfig getRoomConfig() {
        // For example, if studentRoomConfig is present but its getRoomConfig returns null, the
        // outer config is returned instead. The result is null only when both are missing.
        StudentRoomConfig studentRoomConfig = this.studentRoomConfig;
        RoomConfig roomConfig = studentRoomConfig != null ? studentRoomConfig.getRoomConfig() : null;
        return roomConfig != null ? roomConfig : outerRoomConfig;
    }

    @Nullable
    public final RoomInfo getRoomInfo() {
        return this.roomInfo;
    }

    public final long getServerTimestamp() {
        return this.serverTimestamp;
    }

    /**
     * Returns the live list itself, so callers see it cleared and refilled by the next
     * updateFromProto.
     */
    @NotNull
    public final List<UserEntry> getStudentList() {
        return this.studentList;
    }

    @Nullable
    public final StudentState getStudentState() {
        return this.studentState;
    }

    @Nullable
    public final TeacherInfo getTeacherInfo() {
        return this.teacherInfo;
    }

    @Nullable
    public final TeamInfo getTeamInfo() {
        return this.teamInfo;
    }

    @Nullable
    public final UserStyleState getUserStyleState() {
        return this.userStyleState;
    }

    /**
     * Replaces the whole state object that updateFromProto built, rather than merging into it.
     */
    public final void onStudentState(@NotNull StudentState state) {
        this.studentState = state;
    }

    public final void onUserStyleState(@NotNull UserStyleState state) {
        this.userStyleState = state;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.StudentEnterResultProto> parser() {
        return UserDatasProto.StudentEnterResultProto.parser();
    }

    public final void setTeamInfo(@Nullable TeamInfo info) {
        this.teamInfo = info;
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.StudentEnterResultProto toProto() {
        UserDatasProto.StudentEnterResultProto.Builder builder = UserDatasProto.StudentEnterResultProto.newBuilder();
        RoomInfo roomInfo = this.roomInfo;
        if (roomInfo != null) {
            builder.setRoomInfo(roomInfo.toProto());
        }
        RoomConfig roomConfig = this.outerRoomConfig;
        if (roomConfig != null) {
            builder.setRoomConfig(roomConfig.toProto());
        }
        StudentRoomConfig studentRoomConfig = this.studentRoomConfig;
        if (studentRoomConfig != null) {
            builder.setStudentRoomConfig(studentRoomConfig.toProto());
        }
        TeacherInfo teacherInfo = this.teacherInfo;
        if (teacherInfo != null) {
            builder.setTeacherInfo(teacherInfo.toProto());
        }
        StudentState studentState = this.studentState;
        if (studentState != null) {
            builder.setStudentState(studentState.toProto());
        }
        TeamInfo teamInfo = this.teamInfo;
        if (teamInfo != null) {
            builder.setTeamInfo(teamInfo.toProto());
        }
        UserStyleState userStyleState = this.userStyleState;
        if (userStyleState != null) {
            builder.setUserStyleState(userStyleState.toProto());
        }
        // Set unconditionally, unlike the nested messages, which are written only when non-null.
        builder.setServerTimestamp(this.serverTimestamp);
        // Students are added in list order, so the order of the proto's repeated field matches
        // getStudentList.
        for (UserEntry userEntry : this.studentList) {
            builder.addStudent(userEntry.toProto());
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.StudentEnterResultProto proto) {
        if (proto.hasRoomInfo()) {
            // Each update creates a new RoomInfo, so a caller holding the previous object never
            // sees it changed.
            RoomInfo roomInfo = new RoomInfo();
            roomInfo.updateFromProto(proto.getRoomInfo());
            this.roomInfo = roomInfo;
        }
        if (proto.hasRoomConfig()) {
            RoomConfig roomConfig = new RoomConfig();
            roomConfig.updateFromProto(proto.getRoomConfig());
            this.outerRoomConfig = roomConfig;
        }
        if (proto.hasStudentRoomConfig()) {
            StudentRoomConfig studentRoomConfig = new StudentRoomConfig();
            studentRoomConfig.updateFromProto(proto.getStudentRoomConfig());
            this.studentRoomConfig = studentRoomConfig;
        }
        if (proto.hasTeacherInfo()) {
            TeacherInfo teacherInfo = new TeacherInfo();
            teacherInfo.updateFromProto(proto.getTeacherInfo());
            this.teacherInfo = teacherInfo;
        }
        if (proto.hasStudentState()) {
            StudentState studentState = new StudentState();
            studentState.updateFromProto(proto.getStudentState());
            this.studentState = studentState;
        }
        if (proto.hasTeamInfo()) {
            TeamInfo teamInfo = new TeamInfo();
            teamInfo.updateFromProto(proto.getTeamInfo());
            this.teamInfo = teamInfo;
        }
        if (proto.hasUserStyleState()) {
            UserStyleState userStyleState = new UserStyleState();
            userStyleState.updateFromProto(proto.getUserStyleState());
            this.userStyleState = userStyleState;
        }
        if (proto.hasServerTimestamp()) {
            this.serverTimestamp = proto.getServerTimestamp();
        }
        // Clearing the list first means a proto with no students empties it. Without this,
        // students would pile up across updates.
        this.studentList.clear();
        for (UserDatasProto.UserEntryProto userEntryProto : proto.getStudentList()) {
            UserEntry userEntry = new UserEntry();
            userEntry.updateFromProto(userEntryProto);
            this.studentList.add(userEntry);
        }
    }
}
