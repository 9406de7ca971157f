/*
 * Shows a remote photo scaled to fill one side of the view and shifted along the other so that a
 * face rect stays in view. setImageUrl starts a Coil load, or only refits when the URL is
 * unchanged. In both cases scheduleFit waits for the next pre-draw, and fitDrawableToView, using
 * computeOffset, writes a scale and translation into matrixParams. setImageOffset then applies
 * them to the image matrix, either at once or through a 500 ms animation. In debug builds the
 * scaled face rect is outlined over the image.
 */
package com.elmedor.pigeon.module.ai.career.upload.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.withTranslation
import androidx.core.view.OneShotPreDrawListener

import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import coil.util.CoilUtils

import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.configuration.Config
import com.elmedor.common.log.Logger2

import kotlin.math.min

/**
 * Extends the platform ImageView rather than an AppCompat one, so that lint check is suppressed.
 */
@SuppressLint("AppCompatCustomView")
class UploadPhotosContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE
) : ImageView(context, attrs, defStyle) {

    init {
        // The matrix written in setImageOffset only takes effect with the MATRIX scale type.
        scaleType = ScaleType.MATRIX
    }

    private var currentUrl: String? = null
    // The latest face rect for currentUrl, which a load still running fits with when it succeeds.
    private var currentRect: RectF? = null
    /**
     * Kept so that a later fit or a new URL can cancel an offset animation still running.
     */
    private var runningAnimator: Animator?= null

    private val debugPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#FF0000")
            strokeWidth = 2F * AppContext.context.resources.displayMetrics.density
            flags = flags or Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG
            style = Paint.Style.STROKE
        }
    }

    private val debugFaceOffset: PointF by lazy {
        PointF()
    }

    private val debugFaceRect: RectF by lazy {
        RectF()
    }

    /**
     * Rebuilds the matrix as the fitted scale followed by the given translation, so earlier
     * translations never add up; the offset is also kept for the debug outline.
     */
    fun setImageOffset(x: Float, y: Float) {
        debugFaceOffset.set(x, y)

        val m = imageMatrix
        m.setScale(matrixParams.scale, matrixParams.scale)
        m.postTranslate(x, y)
        imageMatrix = m

        postInvalidate()
    }

    /**
     * Scale and translations of the last fit; they persist between fits, so scheduleFit can
     * animate from the old translation to the new one.
     */
    private val matrixParams by lazy {
        ImageMatrixParams()
    }

    /**
     * reference and measureLength are the face start and end as fractions of the drawable along
     * one axis, and the result is that axis's translation. Example: viewLength 1000, scaled length
     * 2000, face 0.6 to 0.8 gives start 1200 and end 1600; the centring offset is (1200 + 1600 -
     * 1000) / 2 = 900, and 1900 < 2000, so -900 is returned and the face centre lands at 500.
     */
    fun computeOffset(reference: Float, measureLength: Float, viewLength: Int, drawableLength: Int): Float {
        val scale = matrixParams.scale
        val scaledLength = drawableLength * scale
        val imageLength = measureLength * scaledLength

        // 人脸区域末端未超出视图时，不需要进行移动
        if (imageLength < viewLength) {
            return 0f
        }

        val position = reference * scaledLength

        // 原始居中位置
        val offset = (position + imageLength - viewLength) * 0.5f
        val logger = Logger2.Companion

        logger.tag(TAG)
        logger.log("computeOffset $position $imageLength $scaledLength $viewLength center=$offset")

        // 居中后未超出图片末端时，直接使用居中偏移
        if (offset + viewLength < scaledLength) {
            return -offset
        }

        // When centring would run past the image end, the shift is the smaller of two choices:
        // move the face end 20 px inside the view, or keep the face start 20 px from the view
        // start. With a face of 0.85 to 0.95 in the example above: min(1900 - 1000 + 20, 1700 -
        // 20) = 920, and 1920 < 2000, so -920 is returned.
        val allow = 20F // 20px
        val fallback = min(imageLength - viewLength + allow, position - allow)
        logger.tag(TAG)
        logger.log("computeOffset $position $imageLength offset=$fallback")

        if (fallback + viewLength < scaledLength) {
            return -fallback
        }

        // Last resort, which lines the image end up with the view end.
        return viewLength - scaledLength
    }

    private fun fitDrawableToView(drawable: Drawable, view: View, rect: RectF?) {
        // True when the drawable is at least as tall, relative to its width, as the view. Then the
        // width is fitted and the height overflows; otherwise the height is fitted. Example: a
        // 1080x1080 view and a 1000x2000 drawable give scale 1.08 and a height of 2160 to shift
        // vertically.
        val widthGtHeight = measuredHeight * drawable.intrinsicWidth <= measuredWidth * drawable.intrinsicHeight
        matrixParams.scale = if (widthGtHeight) {
            view.measuredWidth.toFloat() / drawable.intrinsicWidth.toFloat()
        } else {
            view.measuredHeight.toFloat() / drawable.intrinsicHeight.toFloat()
        }

        // only debug
        if (Config.isDebug()) {
            if (rect == null) {
                debugFaceRect.set(
                    0F, 0F, 0F, 0F
                )
            } else {
                // The face rect holds fractions of the drawable, so it is scaled to the fitted
                // size; onDraw then shifts it by the current offset.
                val width = matrixParams.scale * drawable.intrinsicWidth
                val height = matrixParams.scale * drawable.intrinsicHeight
                debugFaceRect.left = rect.left * width
                debugFaceRect.right = rect.right * width
                debugFaceRect.top = rect.top * height
                debugFaceRect.bottom = rect.bottom * height
            }
        }

        // Only the axis that can overflow gets a translation computed here.
        if (widthGtHeight) {
            // 宽度固定，进行垂直方向人脸位置调节
            matrixParams.translateY = if (rect != null) {
                computeOffset(rect.top, rect.bottom, view.measuredHeight, drawable.intrinsicHeight)
            } else {
                0f
            }
        } else {
            // 高度固定，进行水平方向人脸位置调节
            matrixParams.translateX = if (rect != null) {
                computeOffset(rect.left, rect.right, view.measuredWidth, drawable.intrinsicWidth)
            } else {
                0f
            }
        }
    }

    /**
     * The fit runs on the next pre-draw, so measured sizes are current; with a null drawable the
     * listener does nothing.
     */
    fun scheduleFit(rect: RectF?, baseAnim: Boolean, drawable: Drawable?): OneShotPreDrawListener {
        return OneShotPreDrawListener.add(this, m@{
            if (drawable == null) {
                return@m
            }

            val lastMatrixB = matrixParams.translateX
            val lastMatrixC = matrixParams.translateY

            fitDrawableToView(drawable, this, rect)

            if (baseAnim) {
                val newMatrixB = matrixParams.translateX
                val newMatrixC = matrixParams.translateY
                // Animates only towards a non-zero offset that differs from the previous one;
                // otherwise the offset is applied at once below.
                if ((newMatrixB != 0f || newMatrixC != 0f) && (newMatrixB != lastMatrixB || newMatrixC != lastMatrixC)) {
                    // 自定义动画，应用到matrix上
                    runningAnimator?.cancel()
                    runningAnimator = ValueAnimator.ofFloat(
                        0f, 1f
                    ).also {
                        it.addUpdateListener { anim ->
                            val progress = anim.animatedValue as Float
                            // Reads matrixParams on every frame, so a later fit during the
                            // animation moves its target.
                            val newB = lastMatrixB + (matrixParams.translateX - lastMatrixB) * progress
                            val newC = lastMatrixC + (matrixParams.translateY - lastMatrixC) * progress
                            setImageOffset(newB, newC)
                        }

                        it.duration = 500L
                    }.also {
                        it.start()
                    }

                    return@m
                }
            }

            // Both mask bits are set, so the translations stored in matrixParams are applied, not
            // the zeros passed.
            setOffsetOrCurrent(0F, 0F, OFFSET_CHANGED_B or OFFSET_CHANGED_C)
        })
    }

    fun setImageUrl(url: String?, rect: RectF?) {
        currentRect = rect
        // The same URL only refits to the new rect, with animation, using the drawable already
        // shown; while its load still runs, the load's success fits with this rect.
        if (currentUrl == url) {
            scheduleFit(rect, true, drawable)
            return
        }

        currentUrl = url

        runningAnimator?.cancel()
        runningAnimator = null

        // Cancels the Coil request still attached to this view, so an older URL's image cannot
        // arrive after this one.
        CoilUtils.dispose(this)

        matrixParams.scale = 1f
        matrixParams.translateX = 0f
        matrixParams.translateY = 0f

        // Applies scale 1 with no translation at once, before the new image arrives.
        setOffsetOrCurrent(0F, 0F, OFFSET_CHANGED_B or OFFSET_CHANGED_C)

        if (url.isNullOrBlank()) {
            debugFaceRect.set(
                0F, 0F, 0F, 0F
            )

            // 无数据时清空图片
            setImageDrawable(null)
            return
        }

        val imageLoader = Coil.imageLoader(context)
        val builder = ImageRequest.Builder(context)
        builder.data(url)
        builder.target(this)

        // Sizes the request to the view when the view already has a valid layout.
        if (isLaidOut && !isLayoutRequested) {
            builder.size(width, height)
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    builder.size(width, height)
                }
            })
        }
        // This target takes the place of the one set above. It queues the fit before
        // super.onSuccess sets the drawable; the pre-draw comes after that, so the fit sees the
        // new drawable, and it reads currentRect then, so a rect given during the load is used.
        builder.target(object : ImageViewTarget(this) {
            override fun onSuccess(result: Drawable) {
                scheduleFit(currentRect, baseAnim = false, result)
                super.onSuccess(result)
            }
        })
        imageLoader.enqueue(builder.build())
    }

    /**
     * For each bit set in mask, the stored matrixParams translation is used instead of the passed
     * value.
     */
    private fun setOffsetOrCurrent(newB: Float, newC: Float, mask: Int) {
        setImageOffset(
            if ((mask and OFFSET_CHANGED_B) != 0) matrixParams.translateX else newB,
            if ((mask and OFFSET_CHANGED_C) != 0) matrixParams.translateY else newC
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (Config.isDebug()) {
            // A rect of zero width and zero height means no face, so no outline is drawn.
            if (debugFaceRect.right - debugFaceRect.left == 0F && debugFaceRect.bottom - debugFaceRect.top == 0F) {
                return
            }

            canvas.withTranslation(debugFaceOffset.x, debugFaceOffset.y) {
                drawRect(debugFaceRect, debugPaint)
            }
        }
    }
}

/**
 * Mask bits for setOffsetOrCurrent: B selects the horizontal translation and C the vertical one.
 */
private const val OFFSET_CHANGED_B = 0x01
private const val OFFSET_CHANGED_C = 0x02

private const val DEFAULT_VALUE = 0

private const val TAG = "UploadPhotosContentView"
