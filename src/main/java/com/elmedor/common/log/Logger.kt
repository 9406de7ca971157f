package com.elmedor.common.log

/** The same tagged logger as [Logger2], under the name older callers use. */
class Logger {
    companion object : TaggedLogger() {
        @JvmField
        val INSTANCE: Logger.Companion = this

        @JvmField
        val DEFAULT: Logger.Companion = this

        @JvmStatic
        val instance: Logger.Companion
            get() = this
    }
}
