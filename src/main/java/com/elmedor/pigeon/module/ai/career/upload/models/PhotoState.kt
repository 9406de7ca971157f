package com.elmedor.pigeon.module.ai.career.upload.models

import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.module.ai.career.R

/**
 * The picked photo: none yet, being checked, one clear face found, or not usable (no face or
 * several faces; PhotoItem.extraInfo tells which).
 */
enum class PhotoState {
    NONE,
    DETECTING,
    RESULT_VALID,
    RESULT_INVALID;

    /** The state as told beside the price: only a check under way or a refused photo. */
    fun desc(): String = when (this) {
        DETECTING -> ResourceUtils.getString(R.string.pigeon_ai_career_detecting_desc)
        RESULT_INVALID -> ResourceUtils.getString(R.string.pigeon_ai_career_invalid_desc)
        else -> ""
    }
}
