package com.vallenix.tutor.live.room;

/**
 * Room data that lives as long as the room. The replay's episode info and room data join here
 * when the replay player comes into the build (they wait for the replay info model).
 */
public final class LifecycleHelper {
    public final androidx.lifecycle.MutableLiveData<com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2> episodeLifecycle = new androidx.lifecycle.MutableLiveData<>();
    public final RoomData roomData = new RoomData();
}
