package com.elmedor.pigeon.module.order

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.view.MvpView2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class BellyOrderDetailPresenter(
    private val repository: BellyOrderDetailDataSource,
    private val orderId: Long,
) : BellyOrderDetailPresenter2 {

    override lateinit var job: Job

    private var view: BellyOrderDetailView? = null
    override fun attachView(view: MvpView2) { this.view = view as BellyOrderDetailView }
    override fun getView(): MvpView2? = view

    override fun onAttach(view: MvpView2) {
        super.onAttach(view as BellyOrderDetailView)
        loadBellyOrderDetail()
    }

    override fun onDetach(view: MvpView2) { super.onDetach(view as BellyOrderDetailView) }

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
