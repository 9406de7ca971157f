package com.elmedor.pigeon.module.payment.payagent

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.model.PayMethod

/**
 * The callback of one attempt in a backup-pay chain: a payment that could not be created or ended
 * unpaid moves on to the next pay channel ([next]) unless this was the last attempt; everything
 * else goes to the screen's [callback].
 */
class BackupPayNotifier(
    private val callback: PayAgentCallback,
    private val factory: PayAgentFactory,
    private val isLastAttempt: Boolean,
    private val next: () -> Unit
) : PayAgentCallback by callback {

    override fun onCreatePaymentFailed(order: OpenOrder, e: TutorApiException, fatalFailed: Boolean) {
        if (isLastAttempt) callback.onCreatePaymentFailed(order, e, fatalFailed) else next()
    }

    override fun onPayFailed(order: OpenOrder) {
        if (isLastAttempt) callback.onPayFailed(order) else next()
    }

    override fun onPayMethodSelected(payMethod: PayMethod, walletName: String?) {
        callback.onPayMethodSelected(payMethod, walletName)
    }
}
