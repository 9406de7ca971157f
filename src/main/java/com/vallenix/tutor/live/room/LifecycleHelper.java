package com.vallenix.tutor.live.room;

/**
 * Room data that lives as long as the room. The replay's episode info and room data join here
 * when the replay player comes into the build (they wait for the replay info model).
 */
public final class LifecycleHelper {
    public final androidx.lifecycle.MutableLiveData<com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2> episodeLifecycle = new androidx.lifecycle.MutableLiveData<>();
    public final RoomData roomData = new RoomData();
    /** The eye shield's mode while the room lives (0 day, 1 night); a next room opened from it keeps it. */
    public final EyeShield eyeShield = new EyeShield();

    public static final class EyeShield {
        public int mode = 0;
    }
}
