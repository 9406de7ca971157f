package com.vallenix.tutor.live.data.stroke

import com.elmedor.pigeon.common.model.BaseData

/**
 * A point on the stroke pad, in pad coordinates.
 */
open class Point(val x: Float, val y: Float) : BaseData()
