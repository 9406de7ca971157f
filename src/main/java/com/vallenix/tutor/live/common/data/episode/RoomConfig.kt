/*
 * Holds one optional feature configuration, null when none is given.
 */
package com.vallenix.tutor.live.common.data.episode

import com.elmedor.pigeon.common.model.IData

data class RoomConfig(val featureConfig: FeatureConfig? = null) : IData
