package com.elmedor.pigeon.module.ai.career.result

import androidx.lifecycle.lifecycleScope
import com.elmedor.pigeon.infra.share.dialog.ShareDialogCallbacks
import com.elmedor.pigeon.infra.share.dialog.ShareMethod
import kotlinx.coroutines.launch

/** The share sheet's outcome: a chosen method claims the share reward while coins are offered. */
class ShareListener(private val fragment: AiCareerResultFragment) : ShareDialogCallbacks() {
    override fun onShareMethodSelected(shareMethod: ShareMethod) {
        val vm = fragment.viewModel ?: return
        vm.uiState.value = ResultUiState.Idle
        if (vm.coinCount.value > 0) fragment.lifecycleScope.launch { ShareRewardTask(vm)() }
    }

    override fun onCancel() {
        fragment.viewModel?.uiState?.value = ResultUiState.Idle
    }
}
