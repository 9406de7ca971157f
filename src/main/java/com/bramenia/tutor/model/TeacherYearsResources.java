/*
 * Holds one int identifier, assigned once when the class initializes.
 */
package com.bramenia.tutor.model;

public final class TeacherYearsResources {
    public final static int tutor_teacher_years_desc;

    static {
        tutor_teacher_years_desc = 2131689489;
    }
}
