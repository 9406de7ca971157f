/*
 * Handles a web page's play-sound bridge message; only the bean's vibrate flag is acted on here.
 * When the flag is set, the controller root view's context supplies the system vibrator, which
 * vibrates once for 200 ms. An IOException is logged wrapped in an IllegalStateException.
 */
package com.vallenix.tutor.live.module.teacherReward.ui;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.vallenix.tutor.live.ui.h5.PlaySoundBean;

import java.io.IOException;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.common.log.Logger2;

public final class VibrateSoundListener<Bean extends BaseBean> implements BridgeHandler {

    public final RewardH5Controller host;

    public VibrateSoundListener(RewardH5Controller host) {
        this.host = host;
    }

    @Override
    public final void handle(@Nullable BaseBean optBean) {
        // A null bean does nothing.
        if (optBean != null) {
            PlaySoundBean playSoundBean = (PlaySoundBean) optBean;
            RewardH5Controller rewardH5Controller = host;
            boolean withVibrate = playSoundBean.getWithVibrate();
            // Throws NullPointerException on a null controller before any vibration is attempted.
            Objects.requireNonNull(rewardH5Controller);
            if (withVibrate) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    Object systemService = rewardH5Controller.getRootView().getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    // A missing service or an unexpected type yields null, and the vibration is
                    // then skipped without error.
                    Vibrator vibrator = systemService instanceof Vibrator ? (Vibrator) systemService : null;
                    if (vibrator != null) {
                        // VibrationEffect exists only from API 26; older devices use the
                        // long-based call. Both vibrate for 200 ms.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(200);
                        }
                    }
                } catch (IOException e) {
                    // Logs with an empty tag and message; only the wrapping exception carries the
                    // vibrate label.
                    Logger2.Companion logger = Logger2.Companion;
                    logger.tag("");
                    logger.error(new IllegalStateException("vibrate", e), "");
                }
            }
        }
    }
}
