/*
 * Adds a hook for reporting how long the live teacher video stayed open.
 */
package com.vallenix.tutor.live.module.teachervideo;

public interface LiveTeacherVideoView extends TeacherVideoView {
    void reportVideoDuration();
}
