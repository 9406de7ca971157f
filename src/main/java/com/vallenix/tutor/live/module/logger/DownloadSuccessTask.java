/*
 * Reports Download/Success only for a URL whose start was recorded, then removes the entry, so a
 * duplicate success for the same URL reports nothing.
 */
package com.vallenix.tutor.live.module.logger;

import kotlin.text.StringsKt;

public final class DownloadSuccessTask implements Runnable {
    public final CoursewareLogger tracker;
    public final DownloadInfo info;

    public DownloadSuccessTask(final CoursewareLogger tracker, final DownloadInfo info) {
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
            final Long n = tracker.getTimestamps().get(url);
            // A null here means no start was recorded for this URL, or the start was already
            // cleared by a success or an error, so the event is skipped.
            if (n != null) {
                tracker.reportResourceLoad(tracker.buildEventPath("Download/Success"), info);
                tracker.getTimestamps().remove(url);
            }
        }
    }
}
