package com.elmedor.pigeon.module.ai.career.upload.models

/**
 * The picked photo: none yet, being checked, one clear face found, or not usable (no face or
 * several faces; PhotoItem.extraInfo tells which).
 */
enum class PhotoState {
    NONE,
    DETECTING,
    RESULT_VALID,
    RESULT_INVALID;

    /** The state as told beside the price. */
    fun desc(): String = name.lowercase().replace('_', ' ')
}
