package com.vallenix.tutor.live.data.quiz

import com.vallenix.tutor.live.module.biz.BizData

/** A quiz's rank lists from its biz file: the fastest right answers and the most right answers. */
class QuizTeamRankBizData(val ranks: Ranks = Ranks()) : BizData() {

    class Ranks(
        val fastestRank: List<FastestRankItem> = emptyList(),
        val correctRank: List<CorrectRankItem> = emptyList()
    )
}
