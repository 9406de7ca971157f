/*
 * Holds one quiz report as read by Gson, with the answer status kept as a raw string and decoded
 * on each read into AnswerStatus. The user's answer is rebuilt as a QuizAnswer from the choice and
 * blank lists every time it is read. Gson skips the two @Transient display flags, so they keep
 * their defaults after parsing. isValid requires both a recognised status and a positive
 * startedQuizCount.
 */
package com.vallenix.tutor.live.module.quiz.data

import com.elmedor.pigeon.common.model.BaseData
import com.google.gson.annotations.SerializedName
import com.vallenix.tutor.live.common.data.badge.WeeklyBadgeProcess
import com.vallenix.tutor.live.data.quiz.QuizAnswer

/**
 * 答题报告
 */
data class QuizReportResult(
        @SerializedName("answerStatus") private val rawAnswerStatus: String = "",
        /** 出场券奖励 */
        val coinCount: Int = 0,
        /** 答题的题数 */
        val startedQuizCount: Int = 0,
        /** 作答正确的题目数量 */
        val correctCount: Int = 0,
        /** 作答错误的题目数量 */
        val incorrectCount: Int = 0,
        /** 没有作答的题目数量 */
        val unattemptedCount: Int = 0,
        /** 连续答对的题目数 */
        val comboCount: Int = 0,
        /** 奖券王等级 */
        val quizKillerLevel: Int = 0,
        /** 是否显示奖券王等级描述 */
        @Transient
        var showQuizKillerDesc: Boolean = false,

        /** 每周徽章进度 */
        val weeklyBadgeProcess: WeeklyBadgeProcess? = null,

        private val choiceAnswers: List<Int>? = null,
        private val blankAnswers: List<String>? = null,

        /** 荣誉等级类型 */
        val honorType: String? = "",
        /** 当前荣誉等级 */
        val honorLevel: Int = 0,
        /** 荣誉等级进度 */
        val honorProgress: HonorProgress? = null,

        /**
         * 荣誉卡片样式切换 v2
         */
        @Transient var useHonorStyleV2: Boolean = false
) : BaseData() {

    /**
     * Each value must equal the raw string exactly, since the lookup compares with ==; any string
     * that matches no value, such as "Correct", yields UNKNOWN.
     */
    enum class AnswerStatus(val value: String) {
        CORRECT("correct"),
        /**
         * The raw string for this status is "wrong", not "incorrect".
         */
        INCORRECT("wrong"),
        UNATTEMPTED("unattempted"),
        UNKNOWN("")
    }

    /** 答题情况 */
    val answerStatus: AnswerStatus
        get() = AnswerStatus.values().firstOrNull { it.value == rawAnswerStatus } ?: AnswerStatus.UNKNOWN

    /** 作答内容 */
    val userAnswer: QuizAnswer
        get() = QuizAnswer(choiceAnswers, blankAnswers)

    /** 返回是否合法的数据 */
    fun isValid(): Boolean = answerStatus != AnswerStatus.UNKNOWN && startedQuizCount > 0
}
