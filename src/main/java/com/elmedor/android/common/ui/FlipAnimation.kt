package com.elmedor.android.common.ui

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Turns a view half a round around [orientation] through the centre of the view (offset by
 * [centerX]/[centerY], pushed back by [depthZ] at the middle): the first half turns it away, the
 * second half brings it back face on. [onHalfway] runs once when the view is edge on, the moment to
 * change what it shows; [reverse] turns the other way.
 */
class FlipAnimation @JvmOverloads constructor(
    private val centerX: Float = 0f,
    private val centerY: Float = 0f,
    private val depthZ: Float = 0f,
    orientation: RotationOrientation? = RotationOrientation.Y,
    private val reverse: Boolean = false,
    private val onHalfway: (() -> Unit)? = null
) : Animation() {
    private val orientation = orientation ?: RotationOrientation.Y
    private val camera = Camera()
    private var width = 0
    private var height = 0
    private var halfwayDone = false

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        this.width = width
        this.height = height
        halfwayDone = false
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (interpolatedTime >= 0.5f && !halfwayDone) {
            halfwayDone = true
            onHalfway?.invoke()
        }
        // 0..90 degrees in the first half, then -90..0 so the view ends face on, not mirrored.
        var degrees = if (interpolatedTime < 0.5f) 180f * interpolatedTime else 180f * interpolatedTime - 180f
        if (reverse) degrees = -degrees
        val z = depthZ * (1f - Math.abs(1f - 2f * interpolatedTime))
        val pivotX = width / 2f + centerX
        val pivotY = height / 2f + centerY
        val matrix = t.matrix
        camera.save()
        camera.translate(0f, 0f, z)
        if (orientation == RotationOrientation.X) camera.rotateX(degrees) else camera.rotateY(degrees)
        camera.getMatrix(matrix)
        camera.restore()
        matrix.preTranslate(-pivotX, -pivotY)
        matrix.postTranslate(pivotX, pivotY)
    }
}
