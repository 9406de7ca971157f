package com.bramenia.tutor.module.offlinecache;

/** Colours of the offline cache screens, read from R (the app's own table is not in the tree). */
public final class ColorIds {
    public static final int tutor_color_F3F4F5 = R.color.tutor_color_F3F4F5;
    public static final int tutor_color_FD4949 = R.color.tutor_color_FD4949;
    public static final int tutor_color_std_C003 = R.color.tutor_color_std_C003;

    private ColorIds() {
    }
}
