package com.vallenix.tutor.live.data.ballot

import com.elmedor.pigeon.common.model.BaseData

/**
 * The options a user picked in a ballot, by their labels ("A", "B", ...).
 */
class Choice(val choices: List<String>? = ArrayList()) : BaseData()
