package com.elmedor.pigeon.module.payment

/**
 * A restored order page looks at its order once more; the page's check callback
 * ([OpenOrderFragment.onOrderChecked]) already acts on a paid order, so nothing is left here.
 */
object RestoreCheckCallback : (Boolean) -> Unit {
    override fun invoke(paid: Boolean) {
    }
}
