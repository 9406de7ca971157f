package com.elmedor.pigeon.module.reward.model

import com.elmedor.pigeon.module.reward.RewardResources

/**
 * A coin reward to show: how many coins, the dialog's title, and the reward type's code
 * ([CoinRewardType.value]), which picks the dialog's art.
 */
class RewardModel(
    @JvmField val coinCount: Int,
    @JvmField val title: String?,
    @JvmField val type: String,
) {
    /** The art of this reward's type; unknown types look like common rewards. */
    val style: RewardStyle
        get() = if (type == CoinRewardType.FRESH_USER_TASK.value) RewardStyle.FRESH_USER_TASK else RewardStyle.COMMON
}

/** The coin and star art of a reward type. */
enum class RewardStyle(val coinBgResId: Int, val starResId: Int) {
    COMMON(RewardResources.pigeon_reward_common_coin_main, RewardResources.pigeon_reward_coin_star),
    FRESH_USER_TASK(RewardResources.pigeon_reward_fresh_user_task_coin_main, RewardResources.pigeon_reward_coin_star),
}
