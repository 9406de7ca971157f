/*
 * Card size, 156 by 224 dp in whole pixels computed once at class load, e.g. 312 by 448 at density
 * 2.
 */
package com.vallenix.tutor.live.helper;

import com.elmedor.android.common.util.AppContext;

public final class ReplayDimens {
    public final static int cardWidth = (int) (156 * AppContext.context.getResources().getDisplayMetrics().density);
    public final static int cardHeight = (int) (224 * AppContext.context.getResources().getDisplayMetrics().density);
}
