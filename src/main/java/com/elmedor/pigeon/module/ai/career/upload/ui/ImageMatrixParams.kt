package com.elmedor.pigeon.module.ai.career.upload.ui

/** The photo's current fit: the scale that fills the view and the translation that centres the face. */
class ImageMatrixParams(
    var scale: Float = 1f,
    var translateX: Float = 0f,
    var translateY: Float = 0f,
)
