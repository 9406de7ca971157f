/*
 * Tracks one offline download of an episode: its owner, episode and version, byte progress,
 * timestamps, storage path, and a state stored as a string. equals and hashCode use only episode
 * id and version, so two records for the same episode version are equal whatever their progress.
 * The setters for download fields are synchronized but the getters are not. The class also derives
 * a percentage progress and a formatted speed string, and it can sort a list by creation time.
 */
package com.elmedor.pigeon.model.common.offlinecache;

import com.elmedor.pigeon.common.model.BaseData;
import com.elmedor.pigeon.model.common.episode.Episode;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OfflineCache extends BaseData {

    private int userId;
    private int episodeId;
    private int version;
    private Episode episode;
    private long currentSize;
    private long totalSize;
    private long createdTime;
    private long finishedTime;
    /**
     * Holds the OfflineCacheState string value; getState maps it back, and a null or unknown
     * string gives INVALID.
     */
    private String state;

    /**
     * 存储路径
     */
    private String path;

    @Deprecated
    private String courseType;

    private String subject;

    /**
     * getSpeedString reads this as bytes per second; copy does not carry it over.
     */
    private long speed;


    /**
     * 按创建时间升序排序
     *
     * @param caches 需要排序的列表
     */
    public static void sortByCreatedTimeAsc(List<OfflineCache> caches) {
        // Sorts the list in place; Collections.sort is stable, so entries with equal creation
        // times keep their relative order.
        Collections.sort(caches, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                OfflineCache lhs1 = (OfflineCache) lhs;
                OfflineCache rhs1 = (OfflineCache) rhs;

                // Compares with < and > instead of subtracting, which avoids overflow when long
                // times are narrowed to an int result.
                if (lhs1.getCreatedTime() < rhs1.getCreatedTime()) {
                    return -1;
                } else if (lhs1.getCreatedTime() > rhs1.getCreatedTime()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        OfflineCache cache = (OfflineCache) o;

        // Progress, state and path are ignored, so records for the same episode and version match
        // even at different download stages.
        return episodeId == cache.episodeId && version == cache.version;

    }

    @Override
    public int hashCode() {
        int result = episodeId;

        // Uses the same fields as equals; for example, episodeId 5 and version 2 give 31*5+2 =
        // 157.
        result = 31 * result + version;

        return result;
    }

    /**
     * Copies fields from copynode into this object and returns this for chaining; a null argument
     * leaves the object unchanged. courseType and speed are not copied, and the episode reference
     * is shared, not duplicated.
     */
    public OfflineCache copy(OfflineCache copynode) {
        if (copynode == null)
            return this;
        this.setUserId(copynode.getUserId());
        this.setEpisodeId(copynode.getEpisodeId());
        this.setVersion(copynode.getVersion());

        this.setEpisode(copynode.getEpisode());
        // State passes through the enum, so an unrecognized state string lands in this copy as
        // "invalid".
        this.setState(copynode.getState());
        this.setTotalSize(copynode.getTotalSize());

        this.setCurrentSize(copynode.getCurrentSize());
        this.setCreatedTime(copynode.getCreatedTime());
        this.setFinishedTime(copynode.getFinishedTime());

        this.setSubject(copynode.getSubject());
        this.setPath(copynode.getPath());
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public synchronized void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public int getVersion() {
        return version;
    }

    public synchronized void setVersion(int version) {
        this.version = version;
    }

    public Episode getEpisode() {
        return episode;
    }

    public synchronized void setEpisode(Episode episode) {
        this.episode = episode;
    }

    public OfflineCacheState getState() {
        return OfflineCacheState.fromValue(state);
    }

    public synchronized void setState(OfflineCacheState state) {
        // state must be non-null, since its value is read immediately.
        this.state = state.getValue();
    }

    public long getTotalSize() {
        return totalSize;
    }

    public synchronized void setTotalSize(final long totalSize) {
        this.totalSize = totalSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public synchronized void setCurrentSize(final long currentSize) {
        this.currentSize = currentSize;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(long finishedTime) {
        this.finishedTime = finishedTime;
    }

    @Deprecated
    public String getCourseType() {
        return courseType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPath() {
        return path;
    }

    public synchronized void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        // Requires episode to be set; a null episode throws NullPointerException.
        return episode.name;
    }

    /**
     * Returns a truncated percentage, and 0 when totalSize is 0 to avoid dividing by zero; for
     * example, 512 of 1024 gives 50.
     */
    public int getCurrentProgress() {
        if (this.totalSize == 0) {
            return 0;
        } else {
            // Multiplying by 1.0 forces floating division; otherwise 512/1024 would truncate to 0.
            int progress = (int) (1.0 * currentSize / totalSize * 100);
            if (progress >= 100) {
                // At 100 or above the result is held at 99 unless the state is COMPLETE, so the
                // bar only shows full once the download is marked done; for example, 2048 of 1024
                // while IN_PROGRESS gives 99.
                return getState() != OfflineCacheState.COMPLETE ? 99 : progress;
            } else {
                return progress;
            }
        }
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public String getSpeedString() {
        // From 1048576 upward the speed shows one decimal in MB/s, e.g. 1572864 gives 1.5MB/s;
        // below that, integer division gives whole KB/s, e.g. 1536 gives 1KB/s. String.format uses
        // the default locale, so the decimal separator can vary.
        if (speed >= 1024 * 1024)
            return String.format("%.1fMB/s", (double) (speed) / (1024 * 1024));
        else
            return (speed / 1024) + "KB/s";
    }


}
