/*
 * Chains the coin entrance springs: when the fly animation ends in any state, including cancel,
 * the controller's reset spring is started next.
 */
package com.vallenix.tutor.live.module.luckycoin;

public final class CoinFlyEndListener implements androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener {
    public final LuckyCoinViewImpl controller;

    public CoinFlyEndListener(LuckyCoinViewImpl coinEntranceController) {
        this.controller = coinEntranceController;
    }

    @Override
    public final void onAnimationEnd(androidx.dynamicanimation.animation.DynamicAnimation animation, boolean canceled, float value, float velocity) {
        this.controller.getResetSpring().start();
    }
}
