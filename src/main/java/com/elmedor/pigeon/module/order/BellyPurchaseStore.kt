package com.elmedor.pigeon.module.order

import com.elmedor.android.mediator.order.BellyService
import com.elmedor.pigeon.infra.storage.pref.PrefStore

/** Keeps whether this device's user has bought Belly, in the app's preferences. */
class BellyPurchaseStore : BellyService {
    override fun setBellyPurchased(purchased: Boolean) {
        PrefStore.getInstance().putBoolean("belly_purchased", purchased)
    }
}
