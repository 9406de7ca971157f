/*
 * Reads and decodes replay chunks for a room, and maps play positions to chunk indexes from the
 * episode replay info. The constructor builds a ChunkFetcher over a layered cache that combines an
 * online cache and the room's prefetch cache. readChunkPackets fetches a chunk, parses it with
 * ReplayChunk.parse, and returns its packets or null. Parse failures for user data and audio are
 * logged and their cache entry dropped once per cache key; the failedChunkKeys set remembers these
 * keys until a later parse of the same key succeeds.
 */
package com.vallenix.tutor.live.replay.player.stream;

import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.common.data.episode.ReplayDataType;
import com.vallenix.tutor.live.frog.FrogLogger;
import com.vallenix.tutor.live.replay.ChunkFetcher;
import com.vallenix.tutor.live.replay.cache.LayeredReplayCache;
import com.vallenix.tutor.live.replay.cache.OnlineReplayCache;
import com.vallenix.tutor.live.replay.cache.PrefetchReplayCache;
import com.vallenix.tutor.live.replay.cache.ReplayCache;
import com.vallenix.tutor.live.replay.player.data.ReplayChunk;
import com.vallenix.tutor.live.replay.player.data.ReplayPacket;
import com.vallenix.tutor.live.room.RoomData;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;
import com.elmedor.android.common.util.DigestUtil;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReplayPacketSource {
    /**
     * Cache keys whose last parse failed; a later successful parse removes the key and logs a
     * retry success.
     */
    @NotNull
    public final HashSet<String> failedChunkKeys;
    @NotNull
    public final RoomInterface roomInterface;
    
    @NotNull
    public final ChunkFetcher chunkLoader;
    
    public ReplayPacketSource(@NotNull RoomInterface roomInterface) {
        this.roomInterface = roomInterface;
        failedChunkKeys = new HashSet<>();
        boolean downloadComplete = roomInterface.roomConfig.downloadComplete;
        OnlineReplayCache onlineCache = new OnlineReplayCache();
        PrefetchReplayCache prefetchCache = (PrefetchReplayCache) getRoomData().prefetchCache.getValue();
        LayeredReplayCache cache = new LayeredReplayCache(onlineCache, prefetchCache);
        this.chunkLoader = new ChunkFetcher(roomInterface.lifecycleHelper.episodeLifecycle.getValue(), downloadComplete, cache);
    }
    
    /**
     * Returns -1 when no episode replay info is loaded.
     */
    public int locateChunkIndex(@NotNull ReplayDataType replayDataType, long npt) {
        EpisodeReplayInfoV2 episodeReplayInfo = roomInterface.lifecycleHelper.episodeLifecycle.getValue();
        return episodeReplayInfo != null ? episodeReplayInfo.locateChunkIndex(replayDataType, npt) : -1;
    }
    
    public final RoomData getRoomData() {
        return this.roomInterface.lifecycleHelper.roomData;
    }
    
    /**
     * Returns null when the fetch status is not 1, the data is missing, parsing throws, or parse
     * returns null for an unsupported type.
     */
    public @Nullable ReplayPacket[] readChunkPackets(@NotNull ReplayDataType replayDataType, int chunkIndex) {
        ReplayPacket[] replayPackets = null;
        ChunkFetcher.ChunkResult result = chunkLoader.fetchChunk(roomInterface.roomConfig.episodeId,
                replayDataType, chunkIndex);
        
        if (result.status == 1 && result.data != null) {
            String cKey = this.chunkLoader.cacheKey(this.roomInterface.roomConfig.episodeId,
                    replayDataType, chunkIndex);
            ReplayChunk replayChunk = null;
            try {
                replayChunk = ReplayChunk.parse(replayDataType, result.data, this.roomInterface.roomConfig.eid);
            } catch (Exception e) {
                boolean userData = ReplayDataType.Companion.isUserData(replayDataType);
                boolean isAudio = ReplayDataType.Companion.isAudio(replayDataType);
                boolean contains = this.failedChunkKeys.contains(cKey);
                // Only user data and audio failures are reported, and only on the first failure
                // per key, so repeated reads of the same bad chunk log once.
                if ((userData || isAudio) && !contains) {
                    String errMsg = e.getClass().getSimpleName() + ":" + e.getMessage();
                    String cMD5 = DigestUtil.md5(result.data);
                    this.failedChunkKeys.add(cKey);
                    FrogLogger frogLogger = FrogLogger.get();
                    frogLogger.extra("from", cKey).extra("status", result.md5).extra("errorType", cMD5).extra("errMsg", errMsg).log("/ReplayPacketSource/readChunkPackets/parseError");
                    ReplayCache replayCache = this.chunkLoader.replayCache;
                    if (replayCache != null) {
                        // Drops the cached entry for this key so the failed bytes are not kept in
                        // the cache.
                        replayCache.remove(cKey);
                    }
                }
            }
            // Runs only when this key had failed before and now parsed.
            if (replayChunk != null && this.failedChunkKeys.contains(cKey)) {
                this.failedChunkKeys.remove(cKey);
                FrogLogger.get().extra("from", cKey).log("/ReplayPacketSource/readChunkPackets/retrySuccess");
            }
            if (replayChunk != null) {
                replayPackets = replayChunk.getPackets();
            }
        }
        return replayPackets;
    }
}
