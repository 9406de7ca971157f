package com.elmedor.pigeon.module.payment

import com.elmedor.pigeon.infra.frog.FrogTracker

class OpenOrderPayAction(val fragment: OpenOrderFragment) : () -> FrogTracker {

    override fun invoke(): FrogTracker {
        // The exit card's event tracker: the page's, with the order's fields
        return fragment.buildFrogLogger()
    }
}
