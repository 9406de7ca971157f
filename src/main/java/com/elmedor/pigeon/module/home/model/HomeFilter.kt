package com.elmedor.pigeon.module.home.model

/**
 * What a home card or live-zone agenda is (its tracking value); [unknown] when the server's type
 * or phase is not known.
 */
open class HomeFilter(val value: String) {
    override fun toString(): String = value

    companion object {
        @JvmField
        val unknown = HomeFilter("unknown")
    }
}
