package com.bramenia.tutor.module.lessonoverview;

/** The lesson pages' color resources, by name. */
public final class ColorRes {
    public static final int tutor_color_app_green = R.color.tutor_color_app_green;

    private ColorRes() {
    }
}
