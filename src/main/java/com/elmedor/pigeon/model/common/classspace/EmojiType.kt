/*
 * Enumerates reaction emoji kinds, pairing each constant with a camel-case desc string; no
 * string-to-constant lookup is defined here.
 */
package com.elmedor.pigeon.model.common.classspace

enum class EmojiType(val desc: String) {

    THUMBS_UP("thumbsUp"),
    RED_HEART("redHeart"),
    FACE_WITH_TEARS_OF_JOY("faceWithTearsOfJoy"),
    FLEXED_BICEPS("flexedBiceps"),
    CLAPPING_HANDS("clappingHands"),
    PENSIVE_FACE("pensiveFace");

    companion object
}
