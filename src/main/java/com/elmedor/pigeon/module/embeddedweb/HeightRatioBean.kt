package com.elmedor.pigeon.module.embeddedweb

// region call in JS bean
/**
 * set widget height
 *
 * @property heightRatio height ratio of the widget
 */
data class HeightRatioBean(val heightRatio: Double = 0.0): JsBridgeBean()
// endregion in JS bean
