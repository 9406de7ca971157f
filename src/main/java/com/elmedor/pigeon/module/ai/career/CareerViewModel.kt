/*
 * Drives the career screen through one state flow. loadCareer fetches the details, stores them in
 * CareerSession, picks a screen state and preloads that state's images before publishing it.
 */
package com.elmedor.pigeon.module.ai.career

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.module.ai.career.models.AiCareerDetails
import com.elmedor.pigeon.module.ai.career.models.AiCareerState
import com.elmedor.pigeon.module.ai.career.models.AiCareerState.DefaultState
import com.elmedor.pigeon.module.ai.career.models.AiCareerState.ErrorState
import com.elmedor.pigeon.module.ai.career.models.AiCareerState.LoadingState
import com.elmedor.pigeon.module.ai.career.models.AiCareerState.ResultState
import com.elmedor.pigeon.module.ai.career.models.AiCareerState.WaitingState
import com.elmedor.pigeon.module.ai.career.repo.AiCareerRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CareerViewModel : ViewModel() {
    private val stateFlow = MutableStateFlow<AiCareerState>(LoadingState)
    val state: StateFlow<AiCareerState> = stateFlow
    private val repository = lazy { AiCareerRepo() }

    fun loadCareer() = viewModelScope.launch {
        // Resetting here makes repeated calls show loading again.
        stateFlow.value = LoadingState
        try {
            val details = repository.value.fetchCareerDetails()
            // This must come before resolveState, because the preload functions read CareerSession
            // rather than the details argument.
            CareerSession.currentDetails = details
            // A null result means the data fits no screen, so it is shown as an error.
            stateFlow.value = resolveState(details) ?: ErrorState
        } catch (e: TutorApiException) {
            stateFlow.value = ErrorState
        }
    }

    /**
     * A present task decides the state on its own. An incomplete task gives WaitingState, and a
     * completed task with images gives ResultState. A completed task without images gives null,
     * and so ErrorState. Without a task, non-null items give DefaultState.
     */
    private suspend fun resolveState(details: AiCareerDetails): AiCareerState? {
        details.task?.let {
            if (!it.isCompleted) return WaitingState()
            if (it.images != null) {
                CareerSession.preloadTaskImages()
                return ResultState()
            }
            return null
        }

        if (details.items == null) return null
        CareerSession.preloadSampleImages()
        return DefaultState()
    }
}
