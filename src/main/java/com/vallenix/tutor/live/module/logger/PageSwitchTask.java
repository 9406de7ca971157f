package com.vallenix.tutor.live.module.logger;

import kotlin.text.StringsKt;

/**
 * Reports a page switch (the new page id in maxCount, the last page's status in tag) and starts
 * timing the new page's render.
 */
public final class PageSwitchTask implements Runnable {
    public final CoursewareLogger tracker;
    public final RenderResourceInfo renderInfo;
    public final int attempt;

    public PageSwitchTask(final CoursewareLogger tracker, final RenderResourceInfo renderInfo, final int attempt) {
        this.tracker = tracker;
        this.renderInfo = renderInfo;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        final CharSequence eventType = tracker.getEventType();
        if (eventType == null || StringsKt.isBlank(eventType)) {
            return;
        }
        tracker.reportRender(tracker.buildEventPath("PageSwitch"), renderInfo);
        tracker.setLastPageId(renderInfo.maxCount);
        tracker.setRenderStartTime(System.currentTimeMillis());
        tracker.getErrors().clear();
    }
}
