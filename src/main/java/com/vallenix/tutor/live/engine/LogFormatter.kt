package com.vallenix.tutor.live.engine

import com.elmedor.common.log.TaggedLogger

/**
 * Starts a log line: sets the logger's tag and returns a builder holding the message start, for
 * the caller to append to and hand to the logger.
 */
object LogFormatter {

    @JvmStatic
    fun newMessage(logger: TaggedLogger, tag: String, message: String): StringBuilder {
        logger.tag(tag)
        return StringBuilder(message)
    }
}
