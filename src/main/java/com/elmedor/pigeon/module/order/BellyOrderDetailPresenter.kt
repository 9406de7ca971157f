package com.elmedor.pigeon.module.order

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.view.MvpView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class BellyOrderDetailPresenter(
    private val repository: BellyOrderDetailDataSource,
    private val orderId: Long,
) : BellyOrderDetailPresenter2 {

    override lateinit var job: Job

    private var view: BellyOrderDetailView? = null
    override fun attachView(view: MvpView) { this.view = view as BellyOrderDetailView }
    override fun getView(): MvpView? = view

    override fun onAttach(view: MvpView) {
        super.onAttach(view as BellyOrderDetailView)
        loadBellyOrderDetail()
    }

    override fun onDetach(view: MvpView) { super.onDetach(view as BellyOrderDetailView) }

    /**
     * Every view call is null-safe, so these steps are skipped while no view is set.
     */
    private fun loadBellyOrderDetail() = launch {
        view?.showLoading()
        try {
            val detail = repository.getBellyOrderDetail(orderId)
            view?.hideLoading()
            view?.showBellyOrderDetail(detail)
        } catch (e: TutorApiException) {
            // Only TutorApiException is caught. The retry callback runs the whole load again,
            // starting with showLoading.
            view?.showError(e) { loadBellyOrderDetail() }
        }
    }
}
