/*
 * Lists the version 2 honor levels and maps each to its earned text, result icon and the asset
 * paths of its Lottie animation. The desc strings are compared with the targetHonor text in
 * HonorProgress. UNKNOWN maps to an empty text or path and a null icon in every lookup.
 */
package com.vallenix.tutor.live.module.quiz.data

import android.graphics.drawable.Drawable
import com.vallenix.tutor.live.DrawableResources
import com.vallenix.tutor.live.StringResourceIds
import com.elmedor.android.common.util.getDrawable
import com.elmedor.android.common.util.getString

enum class HonorTypeV2(val desc: String) {

    UNKNOWN("unknown"),

    CHALLENGER("challenger"),

    GODLIKE("godlike"),

    LEGENDARY("legendary");

    companion object


    internal fun gotDesc() = when (this) {
        UNKNOWN -> ""
        CHALLENGER -> getString(StringResourceIds.live_quiz_honor_v2_got_challenger)
        GODLIKE -> getString(StringResourceIds.live_quiz_honor_v2_got_godlike)
        LEGENDARY -> getString(StringResourceIds.live_quiz_honor_v2_got_legendary)
    }


    internal fun icon(): Drawable? = when (this) {
        UNKNOWN -> null
        CHALLENGER -> getDrawable(DrawableResources.live_quiz_result_anim_challenger_v2)
        GODLIKE -> getDrawable(DrawableResources.live_quiz_result_anim_godlike_v2)
        LEGENDARY -> getDrawable(DrawableResources.live_quiz_result_anim_legendary_v2)
    }



    /**
     * The images folder here and the data.json from lottieJsonFile sit in the same directory for
     * each level, so a new level needs both entries.
     */
    internal fun imagesFile() = when (this) {
        UNKNOWN -> ""
        CHALLENGER -> "lottie/quiz/badge/honor_v2/challenger/images"
        GODLIKE -> "lottie/quiz/badge/honor_v2/godlike/images"
        LEGENDARY -> "lottie/quiz/badge/honor_v2/legendary/images"
    }

    internal fun lottieJsonFile() = when (this) {
        UNKNOWN -> ""
        CHALLENGER -> "lottie/quiz/badge/honor_v2/challenger/data.json"
        GODLIKE -> "lottie/quiz/badge/honor_v2/godlike/data.json"
        LEGENDARY -> "lottie/quiz/badge/honor_v2/legendary/data.json"
    }



}
