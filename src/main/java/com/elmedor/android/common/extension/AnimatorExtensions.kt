@file:JvmName("AnimatorExtensions")

package com.elmedor.android.common.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.TextDelegate
import java.io.IOException

/** A bitmap from the app's assets; null when it is missing or unreadable. */
fun Context.decodeAssetBitmap(path: String): Bitmap? = try {
    assets.open(path).use { BitmapFactory.decodeStream(it) }
} catch (e: IOException) {
    null
}

/**
 * Sets up an animation from the assets: [assetsJsonPath] is its JSON, [imageAssetsFolder] the
 * folder of its images; [replacedLabels] replaces texts of the animation, [replacedImageMap]
 * replaces images by their asset ids (image_0 ...); [onLoaded] runs once it is loaded.
 */
@JvmOverloads
fun LottieAnimationView.loadLottie(
    assetsJsonPath: String,
    imageAssetsFolder: String? = null,
    replacedLabels: Map<String, String>? = null,
    replacedImageMap: Map<String, Bitmap?>? = null,
    onLoaded: (() -> Unit)? = null
) {
    imageAssetsFolder?.let { setImageAssetsFolder(it) }
    if (!replacedImageMap.isNullOrEmpty()) {
        setImageAssetDelegate { asset -> replacedImageMap[asset.id] ?: asset.bitmap }
    }
    if (onLoaded != null) {
        addLottieOnCompositionLoadedListener(object : LottieOnCompositionLoadedListener {
            override fun onCompositionLoaded(composition: LottieComposition) {
                removeLottieOnCompositionLoadedListener(this)
                onLoaded()
            }
        })
    }
    setAnimation(assetsJsonPath)
    if (!replacedLabels.isNullOrEmpty()) {
        setTextDelegate(TextDelegate(this).apply { replacedLabels.forEach { (k, v) -> setText(k, v) } })
    }
}

/** A view whose animations are loaded one after another: it shows nothing until one is played. */
fun LottieAnimationView.initLottieView() {
    removeAllAnimatorListeners()
    cancelAnimation()
}

/** [loadLottie] without playing it; [onEnd] runs when it has been played. */
fun LottieAnimationView.setupLottie(
    assetsJsonPath: String,
    imageAssetsFolder: String? = null,
    replacedLabels: Map<String, String>? = null,
    replacedImageMap: Map<String, Bitmap?>? = null,
    onEnd: (() -> Unit)? = null
) {
    loadLottie(assetsJsonPath, imageAssetsFolder, replacedLabels, replacedImageMap)
    removeAllAnimatorListeners()
    if (onEnd != null) {
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeAnimatorListener(this)
                onEnd()
            }
        })
    }
    progress = 0f
}

/** [setupLottie], then plays it once from the start; [onEnd] runs when it has played. */
@JvmOverloads
fun LottieAnimationView.playLottie(
    assetsJsonPath: String,
    imageAssetsFolder: String? = null,
    replacedLabels: Map<String, String>? = null,
    replacedImageMap: Map<String, Bitmap?>? = null,
    onEnd: (() -> Unit)? = null
) {
    setupLottie(assetsJsonPath, imageAssetsFolder, replacedLabels, replacedImageMap, onEnd)
    playAnimation()
}

/** Stops the animation and drops its end callback. */
fun LottieAnimationView.stopLottie() {
    removeAllAnimatorListeners()
    cancelAnimation()
}

/** The blank image that a badge animation shows in a star slot that it does not fill. */
val reversedPlusImage: Bitmap by lazy { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }
