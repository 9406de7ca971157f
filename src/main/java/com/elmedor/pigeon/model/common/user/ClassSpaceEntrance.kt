package com.elmedor.pigeon.model.common.user

import com.elmedor.pigeon.common.model.BaseData

/**
 * Where a lesson's or the home page's class space entry leads: the team, the kind of space and the
 * batch.
 */
class ClassSpaceEntrance(
    val teamId: Int = 0,
    val classSpaceType: String? = null,
    val batchId: Long = 0,
    val showClassSpace: Boolean = false
) : BaseData()
