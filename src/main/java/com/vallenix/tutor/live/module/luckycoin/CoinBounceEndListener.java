package com.vallenix.tutor.live.module.luckycoin;

/**
 * When the bounce ends, the right shake spring is started, chaining the two animations.
 */
public final class CoinBounceEndListener implements androidx.dynamicanimation.animation.b.p {
    public final CoinEntranceController controller;

    public CoinBounceEndListener(CoinEntranceController coinEntranceController) {
        this.controller = coinEntranceController;
    }

    @Override
    public final void a(androidx.dynamicanimation.animation.b animation, boolean canceled, float value, float velocity) {
        this.controller.getRightShakeSpring().i();
    }
}
