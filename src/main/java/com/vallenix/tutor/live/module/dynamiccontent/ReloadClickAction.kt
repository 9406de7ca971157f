/*
 * Reload click handler: shows the loading spinner, then asks the holder's callback to retry
 * downloading that resource.
 */
package com.vallenix.tutor.live.module.dynamiccontent

import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.module.dynamiccontent.ui.DynamicContentView

class ReloadClickAction(val view: DynamicContentView, val presenter: DynamicContentHolder,val resourceId: String) : () -> Unit{
    override fun invoke() {
        view.showLoading(ViewIds.loadingProgressBar)
        presenter.callback.onReloadClick(resourceId)
    }
}
