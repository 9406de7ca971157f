/*
 * Loads one order's detail for a view: attaching stores the view and starts a load, which shows
 * loading, then the detail, or an error whose retry action launches the same load again.
 */
package com.elmedor.pigeon.module.order

import com.elmedor.common.network.model.TutorApiException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class BellyOrderDetailPresenter(
    private val repository: BellyOrderDetailDataSource,
    private val orderId: Long,
) : IBellyOrderDetailPresenter {

    override lateinit var job: Job

    /**
     * Null after detach, so a load that finishes later updates no view.
     */
    private var view: BellyOrderDetailView? = null
    override fun attach(view: BellyOrderDetailView) {
        super.attach(view)
        this.view = view
        loadBellyOrderDetail()
    }

    override fun detach(view: BellyOrderDetailView) {
        super.detach(view)
        this.view = null
    }

    private fun loadBellyOrderDetail(): Job = launch {
        view?.showLoading()
        try {
            val detail = repository.getBellyOrderDetail(orderId)
            view?.hideLoading()
            view?.showBellyOrderDetail(detail)
        } catch (e: TutorApiException) {
            view?.showError(e) { loadBellyOrderDetail() }
        }
    }
}
