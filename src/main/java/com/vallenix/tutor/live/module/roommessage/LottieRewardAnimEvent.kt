package com.vallenix.tutor.live.module.roommessage

import android.graphics.Bitmap

/**
 * Description:Lottie动画
 *
 * [jsonFilePath]:动画的json文件路径
 * [imagesFilePath]:动画图片文件夹路径
 * [audioResId]，［textMap］与[imageMap]：AE模板中需要替换的各种资源
 */
 data class LottieRewardAnimEvent(val jsonFilePath: String,
                                  val imagesFilePath: String = "",
                                  val audioResId: Int = 0,
                                  val textMap: Map<String, String> = emptyMap(),
                                  val imageMap: Map<String, Bitmap> = emptyMap())
