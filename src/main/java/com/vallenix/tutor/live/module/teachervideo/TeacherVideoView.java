/*
 * Shared view contract for the live and replay teacher-video holders. The presenter pushes status
 * and overlay changes in through it, and toggleVideo and resumeVideo let the UI switch the video
 * on and off.
 */
package com.vallenix.tutor.live.module.teachervideo;

import com.vallenix.tutor.live.common.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TeacherVideoView extends MvpView {
    boolean isVideoOn();

    void showStatus(@NotNull TeacherVideoStatus teacherVideoStatus, @Nullable TeacherVideoOverlay teacherVideoOverlay);

    void resumeVideo();

    void setOverlay(@Nullable TeacherVideoOverlay teacherVideoOverlay);

    void toggleVideo();

    /**
     * The live holder hides the teacher label whenever userClosed is true.
     */
    void updateStatus(@NotNull TeacherVideoStatus teacherVideoStatus, boolean userClosed, @Nullable TeacherVideoOverlay teacherVideoOverlay);
}
