/*
 * Holds the career screens' layout ids as constants named like their R.layout fields; the private
 * constructor keeps the class from being instantiated.
 */
package com.elmedor.pigeon.module.ai.career;


/**
 * Layouts of the career screens.
 */
public final class CareerLayouts {
    public static final int pigeon_ai_career_result = R.layout.pigeon_ai_career_result;
    public static final int pigeon_gender_select = R.layout.pigeon_gender_select;
    public static final int pigeon_upload_photos_fragment = R.layout.pigeon_upload_photos_fragment;

    private CareerLayouts() {
    }
}
