package com.elmedor.pigeon.module.home.ui.message

import android.view.View
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.home.HomeContract
import com.elmedor.pigeon.module.home.model.MessageSummary

/**
 * A tap on the home message box entrance: opens the message list.
 */
class MessageBoxClickListener(
    private val summary: MessageSummary,
    private val presenter: HomeContract,
) : View.OnClickListener {
    override fun onClick(v: View) {
        FrogTracker.create().extra("userType", summary.userType).log("/click/Homepage/MessageBox")
        presenter.onMessageBoxClick(summary)
    }
}
