/*
 * Lists the Lottie animation stages for the reward, each derived from one asset folder path.
 */
package com.vallenix.tutor.live.module.teacherReward.data;


import org.jetbrains.annotations.NotNull;

public enum TeacherRewardLottieRes {
    INIT("lottie/reward/reward_init"),
    LOADING("lottie/reward/reward_loading"),
    OPENING("lottie/reward/reward_opening");

    @NotNull
    private final String animImages;
    @NotNull
    private final String animJsonFile;

    @NotNull
    public final String getAnimImages() {
        return this.animImages;
    }

    @NotNull
    public final String getAnimJsonFile() {
        return this.animJsonFile;
    }

    /**
     * For INIT the JSON file becomes lottie/reward/reward_init/data.json and the image folder
     * becomes lottie/reward/reward_init/images.
     */
    private TeacherRewardLottieRes(String url) {
        this.animJsonFile = url + "/data.json";
        this.animImages = url + "/images";
    }
}
