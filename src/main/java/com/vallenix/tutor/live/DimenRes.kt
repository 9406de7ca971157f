package com.vallenix.tutor.live

/**
 * The dimensions the live modules read by name.
 */
object DimenRes {
    @JvmField val live_bc_sign_in_item_width = R.dimen.live_bc_sign_in_item_width
}
