package com.vallenix.tutor.live.module.luckycoin.data;

import org.jetbrains.annotations.NotNull;

/**
 * The lucky coin's animations: the ready coin's rotation and the grab result. Each constant's image
 * folder and data file are built from its base path.
 */
public enum LuckyCoinLottieRes {
    COIN_ROTATE("lottie/luckycoin/coin_rotate"),
    GRAB_RESULT("lottie/luckycoin/grab_result");

    @NotNull
    private final String animImages;
    @NotNull
    private final String animJsonFile;

    LuckyCoinLottieRes(String path) {
        this.animImages = path + "/images";
        this.animJsonFile = path + "/data.json";
    }

    @NotNull
    public final String getAnimImages() {
        return this.animImages;
    }

    @NotNull
    public final String getAnimJsonFile() {
        return this.animJsonFile;
    }
}
