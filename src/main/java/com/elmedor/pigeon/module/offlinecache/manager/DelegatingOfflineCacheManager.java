/*
 * Forwards each CacheSession call to a delegate session that can be attached later. Until then, it
 * answers with empty defaults: false, null, an empty list or a no-op. While no delegate is set,
 * isEpisodeSelected records episodes in pendingEpisodes, keyed by episode id. setDelegate then
 * feeds each recorded episode back through isEpisodeSelected against the new delegate and empties
 * the map. Real answers therefore only come after setDelegate has received a non-null session.
 */
package com.elmedor.pigeon.module.offlinecache.manager;

import com.elmedor.pigeon.model.common.episode.Episode;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;
import com.elmedor.pigeon.module.offlinecache.base.support.CacheSession;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DelegatingOfflineCacheManager implements CacheSession {
    /**
     * Episodes seen by isEpisodeSelected before a delegate exists, keyed by episode id; a later
     * episode with the same id replaces the earlier one.
     */
    public Map<Integer, Episode> pendingEpisodes = new HashMap<>();
    /**
     * Stays null until setDelegate receives a non-null session; every method checks it before
     * forwarding.
     */
    public CacheSession delegate = null;

    public DelegatingOfflineCacheManager(CacheSession controller) {
    }

    @Override
    public boolean isSelectionMode() {
        if (this.delegate != null) {
            return this.delegate.isSelectionMode();
        }
        return false;
    }

    @Override
    public List<OfflineCache> getSelectedCaches() {
        if (this.delegate != null) {
            return this.delegate.getSelectedCaches();
        }
        // A new list on each call, so a caller changing it does not affect later results.
        return new LinkedList<>();
    }

    @Override
    public boolean isEpisodeSelected(Episode episode) {
        if (episode == null) {
            return false;
        }
        boolean ret = false;
        // Without a delegate the episode is queued and true is returned; for example, episode 7 is
        // stored under key 7 and replayed by setDelegate.
        if (this.delegate == null) {
            pendingEpisodes.remove(episode.id);
            pendingEpisodes.put(episode.id, episode);
            ret = true;
        } else if (this.delegate.getCacheAt(episode.id) == null) {
            ret = this.delegate.isEpisodeSelected(episode);
        } else {
            ret =  this.delegate.isPositionDisabled(episode.id);
        }
        return ret;
    }

    @Override
    public void clearSelection() {
        if (this.delegate != null) {
            this.delegate.clearSelection();
        }
    }

    @Override
    public boolean isPositionSelected(int position) {
        if (this.delegate != null) {
            return this.delegate.isPositionSelected(position);
        }
        return false;
    }

    @Override
    public void toggleSelection(OfflineCache offlineCache) {
        if (this.delegate != null) {
            this.delegate.toggleSelection(offlineCache);
        }
    }

    @Override
    public void freeze() {
        if (this.delegate != null) {
            this.delegate.freeze();
        }
    }

    @Override
    public boolean isPositionSelectable(int position) {
        if (this.delegate != null) {
            return this.delegate.isPositionSelectable(position);
        } else {
            // Without a delegate, a queued episode whose id equals position is dropped, so
            // setDelegate will not replay it; the answer is still false.
            pendingEpisodes.remove(position);
        }
        return false;
    }

    @Override
    public OfflineCache getCacheAt(int position) {
        if (this.delegate != null) {
            return this.delegate.getCacheAt(position);
        }
        return null;
    }

    @Override
    public boolean isPositionDisabled(int position) {
        if (this.delegate != null) {
            return this.delegate.isPositionDisabled(position);
        }
        return false;
    }

    @Override
    public boolean isActive() {
        if (this.delegate != null) {
            return this.delegate.isActive();
        }
        return false;
    }

    public void setDelegate(CacheSession delegate) {
        // A null session is ignored, leaving the current delegate and the queue unchanged.
        if (delegate == null) {
            return;
        }
        this.delegate = delegate;
        // The delegate is assigned before the loop so each replayed isEpisodeSelected call reaches
        // the new session instead of queuing the episode again.
        for (Episode episode : pendingEpisodes.values()) {
            isEpisodeSelected(episode);
        }
        // Cleared after the loop, because removing entries while iterating values() would throw
        // ConcurrentModificationException.
        pendingEpisodes.clear();
    }

    @Override
    public void stop() {
        if (this.delegate != null) {
            this.delegate.stop();
        }
    }
}
