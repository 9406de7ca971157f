/*
 * Live-room stroke presenter. It adds a log report whenever the visible stroke state of the
 * current page changes. It remembers the page, the show flag and the has-strokes flag from the
 * last report, and it logs only when one of the three differs. onStrokeInfo replays the cached
 * strokes of the page before reporting.
 */
package com.vallenix.tutor.live.module.stroke;

import android.util.SparseArray;

import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.Stroke;
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.StrokeInfo;
import com.vallenix.tutor.live.frog.FrogLogger;
import com.elmedor.pigeon.debuglog.DebugLogger;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class StrokeLivePresenter extends StrokePresenter {
    /**
     * These three fields start at 0, false and false, so the first unsuppressed call logs unless
     * the state is exactly page 0, hidden and without strokes.
     */
    private int pageIdWhenReport;
    private boolean strokeEnabledWhenReport;
    @NotNull
    private final String tag = "Stroke/Live";
    private boolean withStrokeWhenReport;

    @Override
    @NotNull
    public String getTag() {
        return this.tag;
    }

    @Override
    public void onStrokeChanged(@NotNull String keyFrom) {
        // The base class starts with ignoreStroke true, so nothing is reported until a PageState
        // or applyPageStrokes sets it false.
        if (!getIgnoreStroke()) {
            SparseArray<List<Stroke>> strokeInfoCache = getRoomInterface().largeRoom.getPageStrokeInfoCache();
            int currentPageId = getRoomInterface().largeRoom.getCurrentPageId();
            boolean shouldShowCurrentStroke = getShouldShowCurrentStroke();
            // The page counts as having strokes when its cached list is non-empty or real-time
            // points are being accepted. For example, an empty cache with acceptRealTimeStroke
            // true still gives true.
            boolean withStroke = (strokeInfoCache.get(currentPageId) != null && !strokeInfoCache.get(currentPageId).isEmpty()) || getAcceptRealTimeStroke();
            // Only report when the visible stroke state differs from the last report
            if (shouldShowCurrentStroke == this.strokeEnabledWhenReport && currentPageId == this.pageIdWhenReport
                    && withStroke == this.withStrokeWhenReport) {
                return;
            }
            // The details text shows the cached size, or "null" when the page has no cache entry,
            // then the real-time flag and the previous has-strokes value.
            String sb = new StringBuilder().append("size:").append(strokeInfoCache.get(currentPageId) != null ? Integer.valueOf(strokeInfoCache.get(currentPageId).size()) : null).append(", ").append(getAcceptRealTimeStroke()).append("; old:").append(this.withStrokeWhenReport).toString();
            DebugLogger debugLogger = FrogLogger.Companion.create();
            ((FrogLogger) debugLogger).logger.withValue("pageId", Integer.valueOf(currentPageId)).withValue("errMsg", this.pageIdWhenReport).withValue("status", "new:" + shouldShowCurrentStroke + ", old:" + this.strokeEnabledWhenReport).withValue("details", sb).withValue("keyfrom", keyFrom).info(getTag() + "/onStrokeChanged");
            // The snapshot is saved only after logging, so the log can still show the old values.
            // For example, moving from page 3 to page 4 logs once, and a repeat call on page 4
            // returns early.
            this.withStrokeWhenReport = withStroke;
            this.strokeEnabledWhenReport = shouldShowCurrentStroke;
            this.pageIdWhenReport = currentPageId;
        }
    }

    @Override
    public void onStrokeInfo(@NotNull StrokeInfo strokeInfo) {
        // The base onStrokeInfo is empty, so the replay below works only from the page cache.
        super.onStrokeInfo(strokeInfo);
        // applyPageStrokes acts only when the info's page is the current page. Either way, the
        // change check runs afterwards.
        if (shouldShowCurrentStroke()) {
            applyPageStrokes(strokeInfo.getPageId());
        }
        onStrokeChanged("onStrokeInfo");
    }
}
