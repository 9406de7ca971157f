/*
 * The companion object is the logger itself; INSTANCE, DEFAULT and instance all give Java callers
 * that same object.
 */
package com.elmedor.common.log

/** Entry to the shared [TaggedLogger]: `Logger2.tag(TAG).info(...)`. */
class Logger2 {
    companion object : TaggedLogger() {
        @JvmField
        val INSTANCE: Logger2.Companion = this

        @JvmField
        val DEFAULT: Logger2.Companion = this

        @JvmStatic
        val instance: Logger2.Companion
            get() = this
    }
}
