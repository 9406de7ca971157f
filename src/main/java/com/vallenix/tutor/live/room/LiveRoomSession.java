package com.vallenix.tutor.live.room;

import android.net.Uri;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.common.data.Team;
import com.vallenix.tutor.live.common.data.User;
import com.vallenix.tutor.live.common.data.course.Episode;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a room is entered with, read once from the extras that the host passes: the episode (JSON
 * from the live entry and the replay launcher, or the Episode itself from the offline replay and
 * the mini classroom), the linked episodes, the course type, the launch source and the room uri
 * (pigeon://live/episode/ID or pigeon://replay/episode/ID).
 */
public final class LiveRoomSession {

    @NotNull
    public final Bundle extras;
    public final Episode episode;
    @NotNull
    public final List<Episode> episodes;
    public final int episodeId;
    /** The episode id; the large room is built for it. */
    public final int roomParams;
    public final int roomId;
    public final int eid;
    public final int teamId;
    public final Team team;
    public final int teacherId;
    public final int myUserId;
    public final long startTime;
    public final boolean replay;
    public final boolean offline;
    /** Offline replays are downloaded in full before they are opened. */
    public final boolean downloadComplete;
    /** The mini classroom enters with the episode alone: no room uri, no replay mode. */
    public final boolean isMiniLive;
    public final boolean useEarliestVersion;
    public final boolean disableTeacherVideo;
    /** Set when the replay's course could not be loaded; the error dialog then says so. */
    public boolean courseFailed = false;

    public LiveRoomSession(@NotNull Bundle bundle) {
        extras = bundle;
        Object liveEpisode = bundle.get("liveEpisode");
        if (liveEpisode instanceof Episode) {
            episode = (Episode) liveEpisode;
        } else if (liveEpisode instanceof String) {
            episode = JsonHelper.fromJson((String) liveEpisode, Episode.class);
        } else {
            episode = null;
        }
        String linked = bundle.getString("linkedEpisodes");
        List<Episode> linkedEpisodes = linked == null ? null
                : JsonHelper.fromJson(linked, new TypeToken<List<Episode>>() { }.getType());
        episodes = linkedEpisodes != null ? linkedEpisodes : new ArrayList<>();

        String uriString = bundle.getString(LiveAndroid.EXTRA_URI);
        Uri uri = uriString == null ? null : Uri.parse(uriString);
        int id = episode != null ? episode.id : 0;
        if (id == 0 && uri != null && uri.getLastPathSegment() != null) {
            try {
                id = Integer.parseInt(uri.getLastPathSegment());
            } catch (NumberFormatException ignored) {
                id = 0;
            }
        }
        episodeId = id;
        roomParams = id;
        roomId = id;
        eid = id;
        team = episode != null ? episode.team : null;
        teamId = team != null ? team.getId() : 0;
        teacherId = episode != null && episode.teacher != null ? episode.teacher.id : 0;
        User user = LiveAndroid.getUser();
        myUserId = user != null ? user.id : 0;
        startTime = bundle.getLong("enterRoomStartTime", System.currentTimeMillis());
        replay = bundle.getBoolean("replayMode", uri != null && "replay".equals(uri.getHost()));
        offline = bundle.getBoolean("offlineMode", false);
        downloadComplete = offline;
        isMiniLive = uri == null && !replay;
        useEarliestVersion = bundle.getBoolean("useEarliestVersion", false);
        disableTeacherVideo = bundle.getBoolean("replaySlim", false);
    }

    public int getLessonId() {
        return extras.getInt("lessonId", extras.getInt("courseId", episode != null ? episode.lessonId : 0));
    }

    public String getCourseType() {
        return extras.getString("courseType");
    }

    public String getLaunchFrom() {
        return extras.getString("launchFrom");
    }
}
