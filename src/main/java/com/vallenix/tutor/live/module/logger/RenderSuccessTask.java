/*
 * Reports a Render/Success event at most once per first resource URL. It reports only while an
 * event type is set and the logger's last page id is not -1.
 */
package com.vallenix.tutor.live.module.logger;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class RenderSuccessTask implements Runnable {
    public final CoursewareLogger tracker;
    public final RenderResourceInfo renderInfo;

    public RenderSuccessTask(final CoursewareLogger tracker, final RenderResourceInfo renderInfo) {
        this.tracker = tracker;
        this.renderInfo = renderInfo;
    }

    @Override
    public final void run() {
        final CharSequence eventType = tracker.getEventType();
        if (eventType == null || StringsKt.isBlank(eventType)) {
            return;
        }
        if (tracker.getLastPageId() == -1) {
            return;
        }
        final String firstUrl = ArraysKt.firstOrNull(renderInfo.resourceUrls);
        if (firstUrl != null) {
            if (tracker.getErrors().contains(firstUrl)) {
                return;
            }
            tracker.reportRender(tracker.buildEventPath("Render/Success"), renderInfo);
            // Adding the URL to the logger's errors set after reporting is what suppresses later
            // successes for it, so infos that share a first URL report only once.
            tracker.getErrors().add(firstUrl);
        }
    }
}
