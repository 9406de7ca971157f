/*
 * Holds the coin count of a teacher reward, which defaults to zero when absent.
 */
package com.vallenix.tutor.live.module.teacherReward.data

import com.elmedor.pigeon.common.model.BaseData

data class TeacherRewardResult(val coinCount: Int = 0) : BaseData()
