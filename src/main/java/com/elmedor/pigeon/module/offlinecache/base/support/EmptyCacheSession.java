/*
 * Do-nothing session used when no session provider is registered. Every query reports false or
 * null, getSelectedCaches returns an empty list, and freeze, stop, clearSelection and
 * toggleSelection change nothing.
 */
package com.elmedor.pigeon.module.offlinecache.base.support;

import com.elmedor.pigeon.model.common.episode.Episode;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyCacheSession implements CacheSession {
    @Override
    public void freeze() {
    }

    @Override
    public void stop() {
    }

    @Nullable
    @Override
    public OfflineCache getCacheAt(int index) {
        return null;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @NotNull
    @Override
    public List<OfflineCache> getSelectedCaches() {
        // Returns an empty list rather than null, so callers can iterate the result without a null
        // check.
        return CollectionsKt.emptyList();
    }

    @Override
    public boolean isSelectionMode() {
        return false;
    }
    @Override
    public boolean isPositionSelected(int position) {
        return false;
    }

    @Override
    public boolean isPositionSelectable(int position) {
        return false;
    }

    @Override
    public boolean isPositionDisabled(int position) {
        return false;
    }

    @Override
    public boolean isEpisodeSelected(@Nullable Episode episode) {
        return false;
    }

    @Override
    public void clearSelection() {
    }

    /**
     * Toggling has no effect, so isPositionSelected and getSelectedCaches stay unchanged
     * afterwards.
     */
    @Override
    public void toggleSelection(@Nullable OfflineCache cache) {
    }
}
