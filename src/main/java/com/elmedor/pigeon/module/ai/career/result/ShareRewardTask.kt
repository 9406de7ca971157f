package com.elmedor.pigeon.module.ai.career.result

import com.elmedor.common.network.model.TutorApiException

class ShareRewardTask(private val viewModel: AiCareerResultViewModel) {

    /**
     * A failed reward request returns with state untouched; otherwise the offer drops to 0 and
     * RewardGranted carries the granted coins.
     */
    suspend operator fun invoke() {
        val coinCount: Int
        try {
            coinCount = viewModel.resultRepo.fetchShareRewardCoins(viewModel.taskId)
            viewModel.loadDetailsWithRetry()
        } catch (e: TutorApiException) {
            return
        }
        try {
            viewModel.coinCountState.value = 0
            viewModel.uiState.value = ResultUiState.RewardGranted(coinCount)
        } catch (e: TutorApiException) {
        }
    }
}
