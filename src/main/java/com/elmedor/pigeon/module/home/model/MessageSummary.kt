package com.elmedor.pigeon.module.home.model

import com.elmedor.pigeon.common.model.BaseData

/**
 * The home page's message box entrance: whether to show it, its title and how many messages are
 * new.
 */
class MessageSummary(
    val showEntrance: Boolean = false,
    val newMessageCount: Int = 0,
    val title: String? = null,
    val userType: String? = null
) : BaseData()
