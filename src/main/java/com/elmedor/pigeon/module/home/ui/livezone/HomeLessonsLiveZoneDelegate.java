/*
 * Single callback type combining calendar, lesson and layer-info live zone events.
 */
package com.elmedor.pigeon.module.home.ui.livezone;

public interface HomeLessonsLiveZoneDelegate extends LiveZoneCalendarDelegate, LiveZoneLessonDelegate, LiveZoneLayerInfoDelegate {
}
