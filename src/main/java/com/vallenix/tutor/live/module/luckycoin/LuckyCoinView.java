/*
 * The view contract for the lucky coin screen, covering loading and retry states, the countdown,
 * an indexed translate animation towards a point, the grab result and teardown.
 */
package com.vallenix.tutor.live.module.luckycoin;

import android.graphics.PointF;

import com.vallenix.tutor.live.common.mvp.MvpView;
import com.vallenix.tutor.live.module.luckycoin.data.GrabCoinResult;

import org.jetbrains.annotations.NotNull;

public interface LuckyCoinView extends MvpView {
    void showLoading();

    void hideLoading();

    void showCountdown(long seconds);

    void onDestroy();

    void onTranslateAnimation(int index, @NotNull PointF pointF);

    void showRetry();

    void onGrabResult(@NotNull GrabCoinResult grabCoinResult);
}
