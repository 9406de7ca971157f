/*
 * Holds an optional list of page intervals, null by default.
 */
package com.vallenix.tutor.live.common.data.episode

import com.elmedor.pigeon.common.model.IData

data class ReplayPageToInfo(val pageToIntervals: List<ReplayPageToInterval>? = null): IData
