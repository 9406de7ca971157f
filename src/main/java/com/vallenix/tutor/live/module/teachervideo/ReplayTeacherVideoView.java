/*
 * Extends the teacher-video contract with the replay-only disable switch and its toast.
 */
package com.vallenix.tutor.live.module.teachervideo;

public interface ReplayTeacherVideoView extends TeacherVideoView {
    void disableVideo();

    boolean isEnabled();

    void showDisabledToast();
}
