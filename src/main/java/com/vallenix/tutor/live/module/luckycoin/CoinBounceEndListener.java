/*
 * Chains the coin entrance springs: when the bounce animation ends, whether it finished or was
 * canceled, the controller's right shake spring starts next, and the end value and velocity are
 * ignored.
 */
package com.vallenix.tutor.live.module.luckycoin;

public final class CoinBounceEndListener implements androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener {
    public final LuckyCoinViewImpl controller;

    public CoinBounceEndListener(LuckyCoinViewImpl coinEntranceController) {
        this.controller = coinEntranceController;
    }

    @Override
    public final void onAnimationEnd(androidx.dynamicanimation.animation.DynamicAnimation animation, boolean canceled, float value, float velocity) {
        this.controller.getRightShakeSpring().start();
    }
}
