/*
 * Gives the career screens' string resource ids as constants named exactly like their R.string
 * fields, so code can reach them all through one class.
 */
package com.elmedor.pigeon.module.ai.career;


/**
 * String resources of the career screens.
 */
public final class CareerStrings {
    /**
     * Each constant is copied from the R.string field of the same name when the class is
     * initialized.
     */
    public static final int pigeon_ai_career_after_upload_desc = R.string.pigeon_ai_career_after_upload_desc;
    public static final int pigeon_ai_career_album = R.string.pigeon_ai_career_album;
    public static final int pigeon_ai_career_before_upload_desc = R.string.pigeon_ai_career_before_upload_desc;
    public static final int pigeon_ai_career_desc_a = R.string.pigeon_ai_career_desc_a;
    public static final int pigeon_ai_career_desc_an = R.string.pigeon_ai_career_desc_an;
    public static final int pigeon_ai_career_remake_coin_too_short = R.string.pigeon_ai_career_remake_coin_too_short;
    public static final int pigeon_ai_career_remake_desc = R.string.pigeon_ai_career_remake_desc;
    public static final int pigeon_ai_career_result_coin_format = R.string.pigeon_ai_career_result_coin_format;
    public static final int pigeon_ai_career_share_reward_title = R.string.pigeon_ai_career_share_reward_title;
    public static final int pigeon_ai_career_take_photos = R.string.pigeon_ai_career_take_photos;
    public static final int pigeon_ai_career_upload_coin_format = R.string.pigeon_ai_career_upload_coin_format;
    public static final int pigeon_ai_career_upload_failed_hint = R.string.pigeon_ai_career_upload_failed_hint;

    /**
     * Private so that no instance is ever made; the class only serves its static fields.
     */
    private CareerStrings() {
    }
}
