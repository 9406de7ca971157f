/*
 * Replay holder for the teacher video panel, adding a one-way disable switch on top of the shared
 * teacher-video view. While enabled it behaves like the base view. Once disableVideo runs, status
 * updates are ignored, isVideoOn reports false and resume does nothing. From then on showStatus
 * replaces the panel contents with a hint view whose arrow pulses. The hint view and its animator
 * are built lazily on first use and reused afterwards, and setting an overlay stops the pulse.
 */
package com.vallenix.tutor.live.module.teachervideo;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.frog.LiveFrogLogger;
import com.vallenix.tutor.live.LayoutRes;
import com.vallenix.tutor.live.StringResourceIds;
import com.vallenix.tutor.live.module.liveBoat.ui.ViewAnimatorUpdateListener;
import com.vallenix.tutor.live.ui.FloatingViewHost;
import com.elmedor.android.common.util.ToastUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ReplayTeacherVideoHolder extends BaseTeacherVideoView implements ReplayTeacherVideoView {

    @NotNull
    public final ReplayTeacherVideoPresenter replayPresenter;
    /**
     * Created together with hintView and kept for reuse; null until the first showStatus call
     * while disabled.
     */
    @Nullable
    public ValueAnimator hintAnimator;
    @Nullable
    public View hintView;
    /**
     * Starts true and nothing in this class sets it back to true, so disabling lasts for the
     * holder's lifetime.
     */
    public boolean enabled = true;


    public ReplayTeacherVideoHolder(@NotNull View view, @NotNull ReplayTeacherVideoPresenter replayTeacherVideoPresenter, @NotNull LiveFrogLogger frogLogger, int episodeId, @NotNull FloatingViewHost floatingViewHost) {
        super(view, frogLogger, episodeId, replayTeacherVideoPresenter, floatingViewHost);
        this.replayPresenter = replayTeacherVideoPresenter;
        this.replayPresenter.attach(this);
    }
    @Override
    public void updateStatus(@NotNull TeacherVideoStatus teacherVideoStatus, boolean userClosed, @Nullable TeacherVideoOverlay teacherVideoOverlay) {
        if (this.enabled) {
            super.updateStatus(teacherVideoStatus, userClosed, teacherVideoOverlay);
        }
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void disableVideo() {
        if (isVideoOn() && this.enabled) {
            this.replayPresenter.closeTeacherZoneVideo();
        }
        // Closes the video only if it is currently on, then clears the flag; because isVideoOn
        // already checks enabled, a second call closes nothing.
        this.enabled = false;
    }

    @Override
    public boolean isVideoOn() {
        // On means not closed by the user and not disabled, so a disabled holder is never on.
        return !this.userClosedVideo && this.enabled;
    }

    @Override
    public void resumeVideo() {
        if (this.enabled && this.visible) {
            this.replayPresenter.resumeTeacherZoneVideo();
        }
    }

    @Override
    public void showStatus(@NotNull TeacherVideoStatus status, @Nullable TeacherVideoOverlay overlay) {
        if (this.enabled) {
            super.showStatus(status, overlay);
            return;
        }
        // Clearing first detaches the cached hint view added by an earlier call, since addView
        // throws when the child still has a parent.
        getDemonstrationContainer().removeAllViews();
        ViewGroup demonstrationContainer = getDemonstrationContainer();
        View view = this.hintView;
        if (view == null) {
            // Inflated with attachToRoot false so the container's layout params apply while the
            // view is added explicitly below.
            view = LayoutInflater.from(getDemonstrationContainer().getContext()).inflate(LayoutRes.live_view_no_live_demonstration_video_hint, getDemonstrationContainer(), false);
            View arrow = view.findViewById(ViewIds.teacherVideoHintArrow);
            // The arrow pulses between 1.0 and 0.45 over 240 ms, forever.
            ValueAnimator pulse = ValueAnimator.ofFloat(1.0f, 0.45f).setDuration(240L);
            pulse.addUpdateListener(new ViewAnimatorUpdateListener(arrow, 1));
            // Control points (0.34, 0) and (0.66, 1) form a symmetric ease-in-out curve.
            pulse.setInterpolator(PathInterpolatorCompat.create(0.34f, 0.0f, 0.66f, 1.0f));
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            this.hintAnimator = pulse;
            this.hintView = view;
        }
        demonstrationContainer.addView(view);
        getDemonstrationContainer().setVisibility(View.VISIBLE);
        // Started on every showStatus call while disabled; setOverlay is the only place in this
        // class that cancels it.
        ValueAnimator valueAnimator = this.hintAnimator;
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }

    @Override
    public void setOverlay(@Nullable TeacherVideoOverlay overlay) {
        super.setOverlay(overlay);
        ValueAnimator valueAnimator = this.hintAnimator;
        if (valueAnimator != null) {
            // Stops the hint pulse whenever an overlay is set, including null.
            valueAnimator.cancel();
        }
    }

    @Override
    public void showDisabledToast() {
        ToastUtils.show(StringResourceIds.live_toast_video_disabled);
    }

    @Override
    public void toggleVideo() {
        // A disabled holder always takes the resume branch, because isVideoOn is false for it.
        if (isVideoOn()) {
            this.replayPresenter.closeTeacherZoneVideo();
        } else {
            this.replayPresenter.resumeTeacherZoneVideo();
        }
        // Read after the presenter call, so visible reflects whatever userClosedVideo holds by
        // then; a disabled holder always ends up not visible.
        this.visible = isVideoOn();
    }

}
