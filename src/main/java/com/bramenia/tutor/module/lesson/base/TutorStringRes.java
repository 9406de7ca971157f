/*
 * Holds one string identifier, set to 2130903058 when the class initializes.
 */
package com.bramenia.tutor.module.lesson.base;

public final class TutorStringRes {
    public static final int tutor_bc_teachers_desc;

    static {
        tutor_bc_teachers_desc = 2130903058;
    }
}
