/*
 * Callbacks the coin entrance uses to log click paths and to request a coin grab.
 */
package com.vallenix.tutor.live.module.luckycoin;

import org.jetbrains.annotations.NotNull;

public interface LuckyCoinListener {
    void logByUrl(@NotNull String tag);

    void grabCoin();
}
