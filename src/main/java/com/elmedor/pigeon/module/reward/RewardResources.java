/*
 * Holds app-module resource ids as constants so the reward art enum can refer to them; the private
 * constructor keeps the class from being created.
 */
package com.elmedor.pigeon.module.reward;

import com.elmedor.pigeon.R;

/** The resources of the coin reward dialog. */
public final class RewardResources {
    public static final int pigeon_reward_coin_count_format = R.string.pigeon_reward_coin_count_format;
    public static final int pigeon_reward_common_coin_main = R.drawable.pigeon_reward_common_coin_main;
    public static final int pigeon_reward_fresh_user_task_coin_main = R.drawable.pigeon_reward_fresh_user_task_coin_main;
    public static final int pigeon_reward_coin_star = R.drawable.pigeon_reward_coin_star;

    private RewardResources() {
    }
}
