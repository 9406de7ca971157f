package com.elmedor.pigeon.infra.share.dialog

/**
 * The ways a share can go out. [value] is what pages send and receive (the same as the name, which
 * is also how the list of methods is serialized to a page).
 */
enum class ShareMethod(val value: String) {
    INSTAGRAM("INSTAGRAM"),
    FACEBOOK("FACEBOOK"),
    WHATSAPP("WHATSAPP"),
    COPY_TO_CLIPBORD("COPY_TO_CLIPBORD"),
    SYSTEM_SHARE("SYSTEM_SHARE"),
    UNKNOWN("UNKNOWN");

    companion object {
        /** The method with this value (case ignored); UNKNOWN for null or any other text. */
        @JvmStatic
        fun fromValue(value: String?): ShareMethod =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
