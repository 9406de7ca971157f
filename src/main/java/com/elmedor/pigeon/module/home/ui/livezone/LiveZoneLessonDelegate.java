/*
 * Callback for reporting live zone lesson info, which may be null, and whether it should be
 * opened.
 */
package com.elmedor.pigeon.module.home.ui.livezone;

import com.elmedor.pigeon.module.home.model.LiveZoneLessonInfo;

import org.jetbrains.annotations.Nullable;

public interface LiveZoneLessonDelegate extends HomeLiveZoneLayerDelegate {
    public void onLessonInfo (@Nullable LiveZoneLessonInfo lessonInfo, boolean needOpen);
}
