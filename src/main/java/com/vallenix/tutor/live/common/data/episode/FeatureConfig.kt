/*
 * Carries an optional list of required feature codes, null by default.
 */
package com.vallenix.tutor.live.common.data.episode

import com.elmedor.pigeon.common.model.IData

data class FeatureConfig(
    val requiredFeatures: List<Int>? = null
): IData
