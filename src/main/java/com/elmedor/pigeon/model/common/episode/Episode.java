/*
 * Holds one scheduled live class session as parsed data and works out its status, replay size and
 * whether its room is open from its raw fields. toLiveEpisode turns it into a LiveEpisode.
 * followingConsequentEpisodesToJson does the same for each nested FollowingEpisode and returns the
 * results as a JSON array. setTeam pushes one Team down through every following episode, so a team
 * set after parsing reaches the whole chain. Equality and hashing rest on id alone.
 */
package com.elmedor.pigeon.model.common.episode;

import com.google.gson.annotations.SerializedName;
import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.android.common.util.CollectionUtils;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.common.model.BaseData;
import com.elmedor.pigeon.common.model.IData;
import com.elmedor.pigeon.model.common.DisplayLabel;
import com.elmedor.pigeon.model.common.lesson.Lesson;
import com.elmedor.pigeon.model.common.lesson.Team;
import com.elmedor.pigeon.model.common.live.EpisodeReplayInfo;
import com.elmedor.pigeon.model.common.live.LiveEpisode;
import com.elmedor.pigeon.model.common.live.LiveEpisodeConvertible;
import com.elmedor.pigeon.model.common.teacher.Teacher;

import java.util.ArrayList;
import java.util.List;

public class Episode implements LiveEpisodeConvertible, IData {
    public int id;
    public String name;
    public String category;
    public Teacher teacher;
    public long startTime;
    public long endTime;
    private String status;
    private int teamId;
    private long roomOpenMsBeforeStart;
    private RoomKey roomKey;
    private int liveCategory;
    /**
     * Gson reads this flag from either "isSlimReplay" or "withoutVideo", and writes it as
     * "isSlimReplay".
     */
    @SerializedName(value = "isSlimReplay", alternate = "withoutVideo")
    private boolean slimReplay;
    private EpisodeReplayInfo replayInfo;
    private Team team;
    private List<Lesson> lessons;
    private List<FollowingEpisode> followingConsequentEpisodes;
    private List<DisplayLabel> displayLabels;
    private int lessonId;
    private String lessonName;

    /**
     * The raw string is parsed again on every call; null or any unlisted text yields UNKNOWN
     * rather than null.
     */
    public EpisodeStatus getStatus() {
        return EpisodeStatus.fromString(status);
    }

    public boolean isClassOver() {
        // Only NEW counts as not over, so an unparsable status is also reported as over.
        return getStatus().isClassOver();
    }

    public int getTeamId() {
        return teamId;
    }

    public String roomSignature() {
        // An absent key gives an empty string, but a key whose signature is null still returns
        // null; isRoomKeyValid rejects both cases.
        if (roomKey == null) return "";
        else return roomKey.signature;
    }

    public int getLiveCategory() {
        return liveCategory;
    }

    public boolean isSlimReplay() {
        return slimReplay;
    }

    public EpisodeReplayInfo getReplayInfo() {
        return replayInfo;
    }

    public long getReplaySize() {
        if (replayInfo == null) return 0;
        // Slim replays report the slim offline size and others the full offline size widened to
        // long; with no replay info the size is 0.
        return isSlimReplay() ? replayInfo.getSlimOfflineSize() : (long) replayInfo.getOfflineSize();
    }

    public Team getTeam() {
        return team;
    }

    public boolean isRoomKeyValid() {
        return roomKey != null && roomKey.signature != null && !roomKey.signature.isEmpty();
    }

    @Override
    public boolean equals(Object obj) {
        // Two episodes, FollowingEpisode instances included, are equal when their ids match; an
        // argument that is not an Episode falls back to identity.
        if (obj instanceof Episode) {
            return this.id == ((Episode) obj).id;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes on the id itself, so it agrees with equals.
        return id;
    }

    public List<DisplayLabel> getDisplayLabels() {
        return displayLabels;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }

    public boolean isRoomOpen() {
        // The room opens roomOpenMsBeforeStart ahead of the start and only while still NEW. With
        // startTime 1,000,000 and a lead of 600,000 it is open once now passes 400,000, until the
        // status leaves "new".
        return TimeUtils.now() > startTime - roomOpenMsBeforeStart
                && getStatus() == EpisodeStatus.NEW;
    }

    public int getLessonId() {
        return lessonId;
    }

    @Override
    public LiveEpisode toLiveEpisode() {
        // Copies the identity, timing, teacher, room key, team and lesson fields by reference.
        // Status, replay data, labels, lessons and following episodes are not carried over.
        LiveEpisode liveEpisode = new LiveEpisode();
        liveEpisode.id = id;
        liveEpisode.startTime = startTime;
        liveEpisode.endTime = endTime;
        liveEpisode.name = name;
        liveEpisode.category = category;
        liveEpisode.teacher = teacher;
        liveEpisode.liveCategory = liveCategory;
        liveEpisode.roomKey = roomKey;
        liveEpisode.team = team;
        liveEpisode.lessonId = lessonId;
        liveEpisode.lessonName = lessonName;
        return liveEpisode;
    }

    @Override
    public String followingConsequentEpisodesToJson() {
        // Returns null, not an empty JSON array, when there are no following episodes.
        if (!CollectionUtils.isEmpty(followingConsequentEpisodes)) {
            ArrayList<LiveEpisode> list = new ArrayList<>();

            for (FollowingEpisode episode : followingConsequentEpisodes) {
                // The call goes to FollowingEpisode.toLiveEpisode, so each entry also gets its
                // openTime.
                list.add(episode.toLiveEpisode());
            }

            return JsonHelper.toJson(list);
        }

        return null;
    }

    /**
     * A later episode nested in the parent's list, with its own lead time before the room opens.
     */
    public static class FollowingEpisode extends Episode {
        private long openMsBeforeStart;
        private long closeMsAfterStart;

        @Override
        public LiveEpisode toLiveEpisode() {
            LiveEpisode liveEpisode = super.toLiveEpisode();
            // openTime is startTime minus the lead; for example a start of 5,000,000 with
            // openMsBeforeStart 900,000 gives 4,100,000.
            liveEpisode.openTime = startTime - openMsBeforeStart;
            return liveEpisode;
        }
    }

    /**
     * Connection data for the live room; signature is the field that roomSignature and
     * isRoomKeyValid read.
     */
    public static class RoomKey extends BaseData {
        public String signature;
        public String tcpHost;
        public int tcpPort;
        public int userType;
    }

    public void setSlimReplay(boolean slimReplay) {
        this.slimReplay = slimReplay;
    }

    public void setReplayInfo(EpisodeReplayInfo replayInfo) {
        this.replayInfo = replayInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLiveCategory(int liveCategory) {
        this.liveCategory = liveCategory;
    }

    public void setTeam(Team team) {
        this.team = team;

        // Following episodes are Episodes too, so this recurses into any episodes nested under
        // them.
        if (!CollectionUtils.isEmpty(followingConsequentEpisodes)) {
            for (FollowingEpisode episode : followingConsequentEpisodes) {
                episode.setTeam(team);
            }
        }
    }

    public void setDisplayLabels(List<DisplayLabel> displayLabels) {
        this.displayLabels = displayLabels;
    }

    public void setLessons(List<Lesson> lessons) {
        this.lessons = lessons;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }
}
