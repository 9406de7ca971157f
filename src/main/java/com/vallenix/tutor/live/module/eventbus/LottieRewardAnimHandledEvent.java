/*
 * Memberless final class offered as one static instance, carrying meaning through its type alone.
 */
package com.vallenix.tutor.live.module.eventbus;

import org.jetbrains.annotations.NotNull;

public final class LottieRewardAnimHandledEvent {
    @NotNull
    public static final LottieRewardAnimHandledEvent INSTANCE = new LottieRewardAnimHandledEvent();
}
