/*
 * Two Lottie asset sets, each rooted at a folder under lottie/signin. The constructor derives the
 * image folder, main animation JSON and hundred_more JSON paths from that root.
 */
package com.vallenix.tutor.live.module.signin.data;


import org.jetbrains.annotations.NotNull;

public enum SignInLottieRes {
    REWARD("lottie/signin/reward"),
    BIG_REWARD("lottie/signin/big_reward");
    
    @NotNull
    private final String animHundredMoreJsonFile;
    @NotNull
    private final String animImages;
    @NotNull
    private final String animJsonFile;

    /**
     * For REWARD this gives lottie/signin/reward/images, lottie/signin/reward/data.json and
     * lottie/signin/reward/hundred_more/data.json.
     */
    SignInLottieRes(String path) {
        this.animImages = path + "/images";
        this.animJsonFile = path + "/data.json";
        this.animHundredMoreJsonFile = path + "/hundred_more/data.json";
    }

    @NotNull
    public final String getAnimHundredMoreJsonFile() {
        return this.animHundredMoreJsonFile;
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
