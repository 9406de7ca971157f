/*
 * Live-class holder for the teacher video panel, extending the shared teacher-video view with a
 * name label and with timing of how long the video stays open. Opening or resuming the video
 * stamps a start time. Closing it logs the elapsed duration and the episode id through the frog
 * logger, then clears the stamp. Status updates decide whether the label shows. Selecting the
 * panel switches the label between the small and large pixel sizes. The holder attaches itself to
 * the presenter when constructed.
 */
package com.vallenix.tutor.live.module.teachervideo;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmedor.android.common.util.AppContext;
import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.frog.LiveFrogLogger;
import com.vallenix.tutor.live.ui.FloatingViewHost;
import com.elmedor.android.common.model.DurationModel;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LiveTeacherVideoHolder extends BaseTeacherVideoView implements LiveTeacherVideoView {
    /**
     * These pixel sizes are computed once, when the class loads, from the app context's display
     * density, so that context must be ready before first use. The int cast truncates, e.g.
     * density 2.625 gives 12 × 2.625 = 31.5, stored as 31 px.
     */
    public static final int TEXT_SIZE_SMALL_PX = (int) (12 * AppContext.context.getResources().getDisplayMetrics().density);
    public static final int HEIGHT_SMALL_PX = (int) (24 * AppContext.context.getResources().getDisplayMetrics().density);
    public static final int TEXT_SIZE_LARGE_PX = (int) (18 * AppContext.context.getResources().getDisplayMetrics().density);
    public static final int HEIGHT_LARGE_PX = (int) (40 * AppContext.context.getResources().getDisplayMetrics().density);
    @NotNull
    public final TextView teacherLabel;
    /**
     * Start of the current open interval in wall-clock millis; 0 means no interval is being timed.
     */
    public long openedTimeMillis;

    @NotNull
    public final LiveFrogLogger frogLogger;
    public final int episodeId;
    @NotNull
    public final LiveTeacherVideoPresenter presenter;

    public LiveTeacherVideoHolder(@NotNull View view, @NotNull LiveTeacherVideoPresenter presenter, @NotNull LiveFrogLogger frogLogger, int episodeId,
                                  @NotNull FloatingViewHost floatingViewHost) {
        super(view, frogLogger, episodeId, presenter, floatingViewHost);
        this.frogLogger = frogLogger;
        this.episodeId = episodeId;
        this.teacherLabel = (TextView) view.findViewById(ViewIds.teacherLabelView);
        this.presenter = presenter;
        // Attaching last means every field of this class is set before the presenter can call
        // back, though subclass constructors have not run yet at that point.
        this.presenter.attach(this);
    }

    @Override
    public void updateStatus(@NotNull TeacherVideoStatus teacherVideoStatus, boolean userClosed, @Nullable TeacherVideoOverlay teacherVideoOverlay) {
        super.updateStatus(teacherVideoStatus, userClosed, teacherVideoOverlay);
        CharSequence text;
        // The label shows only while PLAYING, with non-blank text, and not closed by the user.
        if (!(teacherVideoStatus == TeacherVideoStatus.PLAYING && (text = this.teacherLabel.getText()) != null && !StringsKt.isBlank(text)) || userClosed) {
            this.teacherLabel.setVisibility(View.GONE);
            return;
        }
        this.teacherLabel.setVisibility(View.VISIBLE);
        // Raises the label above its sibling views so the video surface drawn beside it does not
        // cover it.
        this.teacherLabel.bringToFront();
    }

    @Override
    public void toggleSelectedLayout() {
        super.toggleSelectedLayout();
        ViewGroup.LayoutParams layoutParams = this.teacherLabel.getLayoutParams();
        // Reads selected after the base call, so the label follows whatever state the base class
        // leaves.
        layoutParams.height = this.selected ? HEIGHT_LARGE_PX : HEIGHT_SMALL_PX;
        this.teacherLabel.setLayoutParams(layoutParams);
        // The sizes are already in pixels, so the PX unit is required; the default unit would
        // scale them a second time.
        this.teacherLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.selected ? TEXT_SIZE_LARGE_PX : TEXT_SIZE_SMALL_PX);
    }

    @Override
    public void reportVideoDuration() {
        // With no open interval there is nothing to log, which also keeps a repeated close from
        // logging twice.
        if (this.openedTimeMillis == 0) {
            return;
        }
        this.frogLogger.extra("episodeId", this.episodeId).extra("duration", new DurationModel(this.openedTimeMillis, System.currentTimeMillis()).getDuration()).logEvent("teacherVideoOpenedDuration");
        // Reset so the same interval is never reported again.
        this.openedTimeMillis = 0;
    }

    @Override
    public void toggleVideo() {
        boolean opened = false;
        // The branch follows the base class's userClosedVideo flag: a closed video is reopened and
        // timed, an open one is closed and its duration reported.
        if (this.userClosedVideo) {
            this.openedTimeMillis = System.currentTimeMillis();
            this.presenter.resumeTeacherZoneVideo();
            opened = true;
        } else {
            this.presenter.closeTeacherZoneVideo();
            reportVideoDuration();
        }
        // Records the outcome of this toggle; this method itself never writes userClosedVideo.
        this.visible = opened;
    }

    @Override
    public void resumeVideo() {
        if (!this.visible) {
            return;
        }
        // Overwrites any start time not yet reported, so timing restarts from now.
        this.openedTimeMillis = System.currentTimeMillis();
        this.presenter.resumeTeacherZoneVideo();
    }
}
