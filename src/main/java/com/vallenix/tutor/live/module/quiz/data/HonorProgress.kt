/*
 * Holds honor progress after a quiz submission. The corrected count includes this quiz when it was
 * answered correctly, so comparing it with the target count tells whether the target was hit now
 * or earlier.
 */
package com.vallenix.tutor.live.module.quiz.data

import com.elmedor.pigeon.common.model.IData

data class HonorProgress(

    /** 以下两个字段可能为 null */
    val targetHonor: String? = null ,
    val targetHonorCoinMultipleMsg: String?  = null,


    val targetHonorQuizCount: Int,

    /**
     * 本次提交试题之后, 进度. 包括本次提交的试题(如果正确了)
     */
    val targetHonorCorrectedQuizCount: Int,

    val curHonorCoinCountPerQuiz: Int,


    ) : IData {

    /**
     * 动画开始前的答对数: 本次答对时不计入本次的试题
     */
    fun correctedCountBeforeAnim(correctThisTime: Boolean) = if(correctThisTime) targetHonorCorrectedQuizCount-1 else targetHonorCorrectedQuizCount


    /**
     * 初始化的那一下是否达到了最高勋章
     */
    val reachedLastHonorBefore
        get() = (targetHonor == HonorTypeV2.LEGENDARY.desc) && reachedTargetHonorBefore


    /**
     * With target 3, corrected 3 means this submission hit it; corrected 4 satisfies
     * reachedTargetHonorBefore instead.
     */
    val reachTargetHonorThisTime
        get() = targetHonorCorrectedQuizCount == targetHonorQuizCount


    val reachedTargetHonorBefore
        get() = targetHonorCorrectedQuizCount > targetHonorQuizCount


    /**
     * Example: 2 of 5 is 0.4, drawn as 0.7 × 0.4 + 0.1 = 0.38; below 0.1 gives 0, above 0.98 gives
     * 1, and a target of zero or less counts as full.
     */
    fun iconProgress(targetHonorCorrectedQuizCount: Int = this.targetHonorCorrectedQuizCount): Float {
        val progress = if (targetHonorQuizCount <= 0) {
            1F
        } else {
            targetHonorCorrectedQuizCount.toFloat() / targetHonorQuizCount
        }

        return if (progress < 0.1F) {
            0F
        } else if (progress > 0.98F) {
            1F
        } else {
            0.7F * progress + 0.1F
        }
    }

    /**
     * Counts from the first correct quiz: target 5 with 3 correct gives 2 / 4 = 0.5; one or none
     * correct gives 0, and a target of 1 or less is always full.
     */
    fun progressBarProgress(targetHonorCorrectedQuizCount: Int = this.targetHonorCorrectedQuizCount): Float {
        return if (targetHonorQuizCount > 1) {
            if (targetHonorCorrectedQuizCount <= 1) {
                0.toFloat()
            } else {
                kotlin.math.min(1.0F, (targetHonorCorrectedQuizCount - 1).toFloat() / (targetHonorQuizCount - 1))
            }
        } else {
            1F
        }
    }


}
