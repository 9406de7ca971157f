/*
 * Integer constants with consecutive values, one per named font, so code can refer to each font by
 * name.
 */
package com.bramenia.tutor.module.mycourse;

public final class MyCourseFonts {
  public static final int din_bold = 2131296256;
  public static final int poppins_semi_bold = 2131296257;
  public static final int roboto_medium = 2131296258;
  public static final int roboto_regular = 2131296259;
}
