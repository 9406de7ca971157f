package com.vallenix.tutor.live.module.logger;

import kotlin.text.StringsKt;

/**
 * Reports a download failure of a started download, with the attempt it failed on.
 */
public final class DownloadFailureTask implements Runnable {
    public final CoursewareLogger tracker;
    public final DownloadInfo info;
    public final int attempt;

    public DownloadFailureTask(final CoursewareLogger tracker, final DownloadInfo info, final int attempt) {
        this.tracker = tracker;
        this.info = info;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        final CharSequence eventType = tracker.getEventType();
        if (eventType == null || StringsKt.isBlank(eventType) || info.url == null) {
            return;
        }
        // Like a success, a failure is reported once for the start DownloadStartTask recorded.
        if (tracker.getTimestamps().get(info.url) != null) {
            tracker.reportResourceLoad(tracker.buildEventPath("Download/Failure" + (attempt > 0 ? "/" + attempt : "")), info);
            tracker.getTimestamps().remove(info.url);
        }
    }
}
