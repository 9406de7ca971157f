/*
 * Holds coin count, title and a type string defaulting to CoinRewardType.COMMON's value rather
 * than empty.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.android.common.webview.base.BaseBean
import com.elmedor.pigeon.module.reward.model.CoinRewardType

data class RewardDialogBean(
    val coinCount: Int = 0,
    val title: String? = "",
    val type: String? = CoinRewardType.COMMON.value
) : BaseBean()
