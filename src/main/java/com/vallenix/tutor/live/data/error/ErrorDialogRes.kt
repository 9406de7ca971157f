package com.vallenix.tutor.live.data.error

/**
 * The texts of an engine error dialog: the message (shown as the dialog's title, with the error
 * code appended by buildErrorRes) and its buttons. With one button only the positive one is set.
 */
class ErrorDialogRes(
    @JvmField var message: String,
    @JvmField val negativeText: String?,
    @JvmField val positiveText: String?
) {
    constructor(message: String, positiveText: String) : this(message, null, positiveText)

    val title: String
        get() = message
}
