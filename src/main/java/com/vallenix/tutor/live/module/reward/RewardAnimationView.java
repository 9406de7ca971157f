package com.vallenix.tutor.live.module.reward;

import android.graphics.Bitmap;

import com.vallenix.tutor.live.common.mvp.MvpView;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 奖励动画View
 */
public interface RewardAnimationView extends MvpView {

    /**
     * 展示动画
     */
    void showRewardAnimation(@NotNull String jsonFilePath,
                                    @NotNull String imagesFolderPath,
                                    @NotNull Map<String, String> textReplacements,
                                    @NotNull Map<String, Bitmap> bitmapReplacements);
}
