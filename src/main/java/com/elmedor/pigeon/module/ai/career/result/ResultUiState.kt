package com.elmedor.pigeon.module.ai.career.result

import com.elmedor.pigeon.module.ai.career.models.GenerateImagePair

/**
 * One-off steps of the result page: the remake question (with whether the coins suffice), a
 * remake confirmed, the share sheet, the coins granted for sharing, a reload.
 */
sealed class ResultUiState {
    object Idle : ResultUiState()

    object Loading : ResultUiState()

    object Remake : ResultUiState()

    class AiCareerRemakeState(val canRemake: Boolean) : ResultUiState()

    class Share(val image: GenerateImagePair, val text: String?) : ResultUiState()

    class RewardGranted(val coins: Int) : ResultUiState()
}
