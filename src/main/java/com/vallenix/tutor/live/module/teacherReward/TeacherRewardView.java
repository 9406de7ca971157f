/*
 * Marks a teacher reward view as able to request rewards; it adds nothing beyond RewardRequester.
 */
package com.vallenix.tutor.live.module.teacherReward;

import com.vallenix.tutor.live.module.teacherReward.ui.RewardRequester;

public interface TeacherRewardView extends RewardRequester {
}
