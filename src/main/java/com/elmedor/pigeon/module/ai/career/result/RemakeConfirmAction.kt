/*
 * A () -> Unit callback that logs the remake-confirm event and sets the UI state to Remake. It
 * does nothing when the fragment's viewModel is null.
 */
package com.elmedor.pigeon.module.ai.career.result

class RemakeConfirmAction(private val fragment: AiCareerResultFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel?.reportEvent("/click/Genie/DreamBooth/ResultPage/RemakeConfirm")
        fragment.viewModel?.uiState?.value = ResultUiState.Remake
    }
}
