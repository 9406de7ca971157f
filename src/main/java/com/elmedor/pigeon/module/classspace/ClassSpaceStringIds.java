/*
 * Four more int id constants; their values, 2131689478 to 2131689490, sit below every value in
 * AppStringIds, so none repeat there.
 */
package com.elmedor.pigeon.module.classspace;

public final class ClassSpaceStringIds {

  public static final int mtrl_badge_content_description = 2131689478;

  public static final int pigeon_class_space_mentioned_desc = 2131689479;

  public static final int tutor_teacher_years_desc = 2131689489;

  public static final int tutor_x_lessons = 2131689490;

}
