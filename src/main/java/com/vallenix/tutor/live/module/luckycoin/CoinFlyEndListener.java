package com.vallenix.tutor.live.module.luckycoin;

/**
 * When the fly animation ends, the reset spring is started, whether or not the animation was
 * cancelled.
 */
public final class CoinFlyEndListener implements androidx.dynamicanimation.animation.b.p {
    public final CoinEntranceController controller;

    public CoinFlyEndListener(CoinEntranceController coinEntranceController) {
        this.controller = coinEntranceController;
    }

    @Override
    public final void a(androidx.dynamicanimation.animation.b animation, boolean canceled, float value, float velocity) {
        ((androidx.dynamicanimation.animation.d) this.controller.resetSpringDelegate.getValue()).i();
    }
}
