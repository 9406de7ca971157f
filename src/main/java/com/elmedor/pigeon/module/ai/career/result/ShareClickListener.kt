package com.elmedor.pigeon.module.ai.career.result

import android.view.View

/** The share button: logs the click and asks the page for the share sheet of the current images. */
class ShareClickListener(private val fragment: AiCareerResultFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val vm = fragment.viewModel ?: return
        vm.reportEvent("/click/Genie/DreamBooth/ResultPage/Share")
        vm.uiState.value = ResultUiState.Share(vm.pairFlow.value, vm.message.value)
    }
}
