/*
 * Placement rule of four relative float values for size and position, each defaulting to 0.
 */
package com.vallenix.tutor.live.engine.widget.config

import com.vallenix.tutor.live.common.interfaces.UnProguard

class DynamicContentResourceRule(
    val relativeWidth: Float = 0f,
    val relativeHeight: Float = 0f,
    val relativeCoordinateX: Float = 0f,
    val relativeCoordinateY: Float = 0f
) : UnProguard
