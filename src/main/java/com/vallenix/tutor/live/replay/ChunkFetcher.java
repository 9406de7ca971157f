/*
 * Fetches one replay data chunk for an episode and returns it as a ChunkResult. Offline, the chunk
 * is read from downloaded files. Online, the code first makes sure replay info is loaded, asking
 * the replay API if needed, then checks the cache under the key from cacheKey and validates the
 * index against the info. It then builds an OssClient from the info's token on first use,
 * downloads the chunk, decrypts and verifies it, and caches it. Failures return the shared
 * FAILED_RESULT instead of throwing. In-flight info requests sit in activeCalls under that set's
 * own lock, so another thread can cancel them.
 */
package com.vallenix.tutor.live.replay;

import com.vallenix.tutor.live.common.data.episode.ChunkCheckResult;
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.common.data.episode.ReplayChunkInfo;
import com.vallenix.tutor.live.common.data.episode.ReplayDataType;
import com.vallenix.tutor.live.data.replay.OSSToken;
import com.vallenix.tutor.live.frog.FrogLogger;
import com.vallenix.tutor.live.helper.ReplayFileHelper;
import com.vallenix.tutor.live.network.api.ReplayApi;
import com.vallenix.tutor.live.replay.cache.ReplayCache;
import com.elmedor.android.common.helper.JsonHelper;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ChunkFetcher {
    /**
     * Returned by every failure path: null data and status 0, where the other results built in
     * fetchChunk carry status 1.
     */
    public static final ChunkResult FAILED_RESULT = new ChunkResult(null, 0);

    public OssClient ossClient;
    /**
     * Holds only replay-info calls while they execute; every access synchronizes on the set
     * itself, as ReplayPrefetcher.cancelAll does.
     */
    public final Set<Call> activeCalls = new HashSet<>();
    /**
     * Taken from the info at construction, or 0 when none is given; it picks the offline file
     * paths and is logged under "status".
     */
    public int dataVersion;
    public EpisodeReplayInfoV2 replayInfo;
    public boolean offline;
    public ReplayCache replayCache;
    public ReplayApi replayApi;

    public ChunkFetcher(EpisodeReplayInfoV2 info, boolean offline, ReplayCache cache) {
        this.dataVersion = info == null ? 0 : info.getDataVersion();
        this.replayInfo = info;
        this.offline = offline;
        this.replayCache = cache;
        this.replayApi = new ReplayApi();
    }

    /**
     * Joins the info's LRU prefix, the type's URL key and the index with underscores, e.g. prefix
     * "P", key "K", index 3 gives "P_K_3". Needs replayInfo to be non-null, which fetchChunk
     * ensures before calling.
     */
    public String cacheKey(int episodeId, ReplayDataType dataType, int index) {
        return new StringBuilder(this.replayInfo.lruCachePrefix(episodeId, dataType)).append("_").append(dataType.getUrlKey()).append("_").append(index).toString();
    }

    /**
     * Blocks on file or network I/O, so it is meant for a worker thread such as the prefetch
     * executor; replayInfo and ossClient filled here are kept for later calls.
     */
    public ChunkResult fetchChunk(int episodeId, ReplayDataType dataType, int index) {
        String uri;
        // Offline replays are read from the downloaded files.
        if (this.offline) {
            byte[] bytes = ReplayFileHelper.readBytes(ReplayFileHelper.getChunkPath(episodeId, this.dataVersion, dataType, index));
            // Loads replay info from the stored JSON once, for later use; it does not affect the
            // bytes returned now.
            if (this.replayInfo == null) {
                byte[] infoData = ReplayFileHelper.readBytes(ReplayFileHelper.getReplayInfoPath(episodeId, this.dataVersion));
                this.replayInfo = infoData != null ? JsonHelper.fromJson(new String(infoData), EpisodeReplayInfoV2.class) : null;
            }
            // The result wraps whatever readBytes returned for the chunk path.
            return new ChunkResult(bytes, 1);
        }
        if (this.replayInfo == null) {
            EpisodeReplayInfoV2 replayInfo = null;
            try {
                Call<EpisodeReplayInfoV2> resultCall = this.replayApi.getReplayInfo(episodeId);
                // Registered before execute so a concurrent cancelAll can cancel it while it
                // blocks.
                synchronized (this.activeCalls) {
                    this.activeCalls.add(resultCall);
                }
                Response<EpisodeReplayInfoV2> response;
                try {
                    response = resultCall.execute();
                } finally {
                    synchronized (this.activeCalls) {
                        this.activeCalls.remove(resultCall);
                    }
                }
                // An unsuccessful HTTP status leaves replayInfo null, which reaches the failure
                // branch below without the warning.
                if (response.isSuccessful()) {
                    replayInfo = response.body();
                    if (replayInfo == null) {
                        throw new IllegalArgumentException("response body is null");
                    }
                }
            } catch (Throwable e) {
                // Catches anything, including the null-body exception above and the IOException
                // from a cancelled call.
                FrogLogger.get().withValue("episodeId", episodeId).withValue("status", this.dataVersion).withValue("errMsg", e.getMessage()).warn("/chunkFetcher/getEpisodeReplayInfo/Error");
            }
            // Stored even when null, so the next call repeats the request.
            this.replayInfo = replayInfo;
            if (replayInfo == null) {
                FrogLogger.get().info("/chunkFetcher/failToGetEpisodeReplayInfo/" + episodeId);
                return FAILED_RESULT;
            }
        }
        uri = cacheKey(episodeId, dataType, index);
        // The cache may be absent from the start or cleared to null by cancelAll; then every chunk
        // goes to the network and nothing is stored.
        byte[] cache = this.replayCache != null ? this.replayCache.get(uri) : null;
        byte[] chunkData;
        int chunkCount;
        if (cache != null) {
            return new ChunkResult(cache, 1);
        }
        // An index the replay info does not accept fails at once; the mismatch is logged only when
        // the type has at least one chunk.
        if (!this.replayInfo.checkChunkIndexWithType(dataType, index)) {
            chunkCount = this.replayInfo.chunkCount(dataType);
            if (chunkCount > 0) {
                FrogLogger.get().withValue("errorType", dataType).withValue("errMsg", index).withValue("status", chunkCount).info("/chunkFetcher/MediaInfo-mismatches-EpisodeReplayInfo/" + episodeId);
            }
            return FAILED_RESULT;
        }
        // The client is built once from the info's token; if construction throws it stays null,
        // this call fails and the next call tries again.
        if (this.ossClient == null) {
            OSSToken ossToken = this.replayInfo.getOssToken();
            try {
                this.ossClient = new OssClient(ossToken);
            } catch (Exception e) {
                this.ossClient = null;
                FrogLogger.get().withValue("errMsg", e.getMessage()).info("/chunkFetcher/initOSSFailed");
            }
        }
        Response<ResponseBody> response = null;
        if (this.ossClient != null) {
            try {
                // An IOException leaves response null, which ends in FAILED_RESULT.
                response = this.ossClient.downloadChunk(episodeId, this.replayInfo.chunkKey(dataType, index));
            } catch (IOException e) {
            }
        }
        // downloadChunk already returns null unless the response is successful with a body.
        if (response != null && response.isSuccessful() && response.body() != null) {
            try {
                byte[] body = response.body().bytes();
                ReplayChunkInfo ciInfo = this.replayInfo.getChunkInfo();
                // The downloaded bytes are decrypted first and the checksum is checked on the
                // decrypted data, so only verified plaintext is cached and returned with its md5.
                chunkData = ciInfo.decrypt(dataType, body);
                ChunkCheckResult checkResult = ciInfo.checkCHV(dataType, index, chunkData);
                if (checkResult.valid) {
                    if (this.replayCache != null) {
                        // An IllegalStateException from the cache is ignored so the verified chunk
                        // is still returned.
                        try {
                            this.replayCache.put(uri, chunkData);
                        } catch (IllegalStateException e) {
                        }
                    }
                    return new ChunkResult(chunkData, checkResult.md5, 1);
                }
                FrogLogger.get().info("/chunkFetcher/verifyMd5Fail/" + uri);
            } catch (IOException e) {
                FrogLogger.get().withValue("errMsg", e.getMessage()).info("/chunkFetcher/syncReplayData/Exception");
            }
        }
        return FAILED_RESULT;
    }

    /**
     * Immutable outcome of one fetch: data bytes, an md5 set only for chunks verified after
     * download, and a status code.
     */
    public static class ChunkResult {
        public final byte[] data;
        public final String md5;
        public final int status;

        public ChunkResult(byte[] data, int status) {
            this.data = data;
            this.md5 = null;
            this.status = status;
        }

        public ChunkResult(byte[] data, String md5, int status) {
            this.data = data;
            this.md5 = md5;
            this.status = status;
        }
    }
}
