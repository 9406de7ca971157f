package com.vallenix.tutor.live.helper;

import com.android.billingclient.api.k0;

public final class ReplayDimens {
    /**
     * Converts dp to px once, when the class loads; the result is truncated. For example, density
     * 2.0 gives 312 x 448.
     */
    public final static int cardWidth = (int) (156 * k0.a.getResources().getDisplayMetrics().density);
    public final static int cardHeight = (int) (224 * k0.a.getResources().getDisplayMetrics().density);
}
