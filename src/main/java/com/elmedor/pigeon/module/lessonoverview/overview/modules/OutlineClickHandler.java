/*
 * Click handler given to each open-live outline item view. A learn-more click forwards the item's
 * teacher id to the OutlineDelegate, and does nothing if the item has no teacher. A click on the
 * top of the item logs a tracking event chosen by the item's phase and enrolment, then forwards
 * the item. Each event carries the outline view's lesson id as courseId and the item id as
 * lessonId.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.model.common.episode.agenda.EpisodeAgendaPhase;
import com.elmedor.pigeon.model.common.teacher.Teacher;
import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem;
import com.elmedor.pigeon.module.lessonoverview.outline.ui.OutlineItemListener;

import org.jetbrains.annotations.NotNull;

public final class OutlineClickHandler implements OutlineItemListener {
    public final OutlineDelegate listener;
    public final OpenLiveLessonBriefOutlinesView outlinesView;

    public OutlineClickHandler(OutlineDelegate outlineDelegate, OpenLiveLessonBriefOutlinesView openLiveLessonBriefOutlinesView) {
        this.listener = outlineDelegate;
        this.outlinesView = openLiveLessonBriefOutlinesView;
    }

    @Override
    public void onLearnMoreClick(@NotNull OpenLiveOutlineItem item) {
        Teacher teacher = item.teacher;
        // Items without a teacher produce no callback and no log.
        if (teacher != null) {
            this.listener.onOutlineTeacherClick(teacher.getId());
        }
    }

    @Override
    public void onTopperClick(@NotNull OpenLiveOutlineItem item) {
        EpisodeAgendaPhase phase = item.episodeAgendaPhase;
        // NEW splits on enrolment into Enrolled or Book. ROOM_OPENED logs Live. Every other phase,
        // including null, logs Replay.
        if (phase == EpisodeAgendaPhase.NEW) {
            if (item.enrolled) {
                trackOutlineEvent("/click/LessonDetail/Outline/Enrolled", item);
            } else {
                trackOutlineEvent("/click/LessonDetail/Outline/Book", item);
            }
        } else if (phase == EpisodeAgendaPhase.ROOM_OPENED) {
            trackOutlineEvent("/click/LessonDetail/Outline/Live", item);
        } else {
            trackOutlineEvent("/click/LessonDetail/Outline/Replay", item);
        }
        // The delegate is called for every phase, after the event is logged.
        this.listener.onOpenLiveItemClick(item);
    }

    public final void trackOutlineEvent(String frogSign, OpenLiveOutlineItem item) {
        FrogTracker tracker = FrogTracker.create();
        // courseId is 0 when the outline view has no tracking params yet.
        Integer courseId = OpenLiveLessonBriefOutlinesView.access$getLessonId$p(this.outlinesView);
        tracker.extra("courseId", courseId);
        Integer lessonId = item.id;
        tracker.extra("lessonId", lessonId);
        tracker.log(frogSign);
    }
}
