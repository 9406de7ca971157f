/*
 * Logs a Download/Start event for a resource and records the current time under its URL in the
 * logger's timestamp map. DownloadSuccessTask later checks that entry and clears it, and the error
 * path also clears it.
 */
package com.vallenix.tutor.live.module.logger;

import kotlin.text.StringsKt;

public final class DownloadStartTask implements Runnable {
    public final CoursewareLogger tracker;
    public final DownloadInfo info;

    public DownloadStartTask(final CoursewareLogger tracker, final DownloadInfo info) {
        this.tracker = tracker;
        this.info = info;
    }

    @Override
    public final void run() {
        final CoursewareLogger tracker = this.tracker;
        final DownloadInfo info = this.info;
        final CharSequence eventType = tracker.getEventType();
        if (eventType == null || StringsKt.isBlank(eventType)) {
            return;
        }
        final String url = info.url;
        if (url != null) {
            tracker.reportResourceLoad(tracker.buildEventPath("Download/Start"), info);
            // Written after reporting. A repeated start for the same URL overwrites the earlier
            // time.
            tracker.getTimestamps().put(url, System.currentTimeMillis());
        }
    }
}
