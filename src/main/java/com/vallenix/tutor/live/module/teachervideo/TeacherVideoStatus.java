/*
 * Enumerates the teacher video states, each carrying a fixed numeric code from 100 to 107 in
 * declaration order, which getValue returns.
 */
package com.vallenix.tutor.live.module.teachervideo;

public enum TeacherVideoStatus {
    LOADING(100),
    PLAYING(101),
    TEACHER_ABSENCE(102),
    TEACHER_LEAVED(103),
    NO_CAMERA(104),
    SERVER_DOWN(105),
    CLOSE_CAMERA(106),
    USER_CLOSED_TEACHER_VIDEO(107);

    private final int value;

    private TeacherVideoStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
