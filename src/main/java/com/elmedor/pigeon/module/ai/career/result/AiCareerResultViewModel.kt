/*
 * Holds the career result screen's state as StateFlows, each seeded when the view model is built:
 * image pair, claimed flag, coin offer, career-name message and UI state. Other classes such as
 * actions and tasks write through the mutable accessors at the end. loadDetailsWithRetry refreshes
 * the session's career details.
 */
package com.elmedor.pigeon.module.ai.career.result

import com.elmedor.pigeon.infra.storage.pref.PrefStore

import androidx.lifecycle.ViewModel
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retryN
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.ai.career.CareerSession
import com.elmedor.pigeon.module.ai.career.models.GenerateImagePair
import com.elmedor.pigeon.module.ai.career.repo.AiCareerRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AiCareerResultViewModel(
    val taskId: Int,
    initialPair: GenerateImagePair
) : ViewModel() {

    private val _pairFlow = MutableStateFlow(initialPair)
    val pairFlow: StateFlow<GenerateImagePair> = _pairFlow

    /**
     * The preference defaults to 0, so with no stored id a taskId of 0 starts as claimed.
     */
    private val _claimedFlow = MutableStateFlow(
        PrefStore.getInstance().preferences.getInt("ai_career_last_clicked_task_id", 0) == taskId
    )
    val claimed: StateFlow<Boolean> = _claimedFlow

    /**
     * For example, details with shareRewarded false and coinRewardForShare 20 give 20. Details
     * with shareRewarded true, or no current details, give 0.
     */
    private val _coinCountFlow = MutableStateFlow(
        CareerSession.currentDetails
            ?.takeIf { !it.shareRewarded }
            ?.coinRewardForShare
            ?: 0
    )
    val coinCount: StateFlow<Int> = _coinCountFlow

    private val _messageFlow = MutableStateFlow(CareerSession.careerName())
    val message: StateFlow<String> = _messageFlow

    private val _uiFlow = MutableStateFlow<ResultUiState>(ResultUiState.Idle)
    val uiFlow: StateFlow<ResultUiState> = _uiFlow

    val resultRepo: AiCareerResultRepo by lazy {
        AiCareerResultRepo()
    }
    private val careerRepo: AiCareerRepo by lazy {
        AiCareerRepo()
    }

    // Reloads the career details (up to 3 attempts); failures are ignored.
    suspend fun loadDetailsWithRetry() {
        try {
            retryN(retries = 3) {
                val details = careerRepo.fetchCareerDetails()
                // careerName() is read before the new details are stored in the session.
                _messageFlow.value = CareerSession.careerName()
                CareerSession.currentDetails = details
                true
            }
        } catch (ignored: TutorApiException) {
        }
    }

    /**
     * Logs an event named name with taskId as activityId. status and details are passed to extra
     * as given, null included.
     */
    fun reportEvent(name: String, status: String? = null, details: String? = null) {
        val tracker = FrogTracker.create()
        tracker.extra("activityId", taskId)
        tracker.extra("details", details)
        tracker.extra("status", status)
        tracker.log(name)
    }

    /**
     * These are the same flows that are exposed read-only above, so writes here reach collectors
     * of coinCount, uiFlow and claimed.
     */
    val coinCountState: MutableStateFlow<Int> get() = _coinCountFlow

    val uiState: MutableStateFlow<ResultUiState> get() = _uiFlow

    val claimedState: MutableStateFlow<Boolean> get() = _claimedFlow

}
