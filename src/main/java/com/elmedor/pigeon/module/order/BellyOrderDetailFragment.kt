/*
 * Shows the detail screen for one belly order. It reads the order id from the fragment arguments,
 * logs a display event with it, and builds a presenter over a repository for that id. Loading
 * state goes through a LoadingStateView with a skeleton layout, and showContent/hideContent also
 * toggle the content container. When a detail arrives, the name and original price are filled in,
 * and the payment panel is bound only if a payment is present.
 */
package com.elmedor.pigeon.module.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.extension.updatePadding
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.view.LoadingStateView
import com.elmedor.pigeon.module.order.base.model.listitem.BellyOrderStatus
import com.elmedor.pigeon.module.order.databinding.TutorBellyOrderDetailBinding
import com.elmedor.pigeon.module.order.model.BellyOrderDetail

class BellyOrderDetailFragment : BaseMVPFragment<BellyOrderDetailView, IBellyOrderDetailPresenter>(), BellyOrderDetailView {
    companion object {
        /**
         * Callers must store a Long under this key, or the fragment falls back to id 0.
         */
        val ORDER_ID_KEY = BellyOrderDetailFragment::class.java.toString() + ".belly_order_id"
    }

    private val _binding by LazyBinding { fragment: Fragment ->
        TutorBellyOrderDetailBinding.bind(fragment.requireView())
    }
    private val bellyPresenter: IBellyOrderDetailPresenter by lazy {
        // A missing argument, or one not stored as a Long (an Int, for example), gives orderId 0L.
        val orderId = (arguments?.get(ORDER_ID_KEY) as? Long) ?: 0L
        BellyOrderDetailPresenter(BellyOrderRepositoryImpl(), orderId)
    }

    private val loadingStateView: LoadingStateView by lazy {
        // Kept lazy because the binding calls requireView(), which throws before the fragment's
        // view exists.
        LoadingStateView(_binding.listState, skeletonLayoutId = R.layout.tutor_belly_order_detail_skeleton)
    }

    override fun getStateView(): LoadingStateView = loadingStateView

    override fun getLayoutId(): Int = R.layout.tutor_belly_order_detail

    override fun createPresenter() = bellyPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, recreation included, with the same 0L fallback as the presenter.
        FrogTracker.create()
            .extra("orderId", arguments?.get(ORDER_ID_KEY) as? Long ?: 0L)
            .extra("orderType", 2)
            .log("/event/OrderDetail/Display")
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        WindowUtils.setStatusBarPaddingViewHeight(_binding.statusBarPaddingView)
        _binding.outerContainer.updatePadding(bottom = 0)
    }

    override fun hideLoading() {
        // The explicit qualifier selects BellyOrderDetailView's implementation rather than the
        // base fragment's.
        super<BellyOrderDetailView>.hideLoading()
    }

    override fun hideContent() {
        super<BellyOrderDetailView>.hideContent()
        _binding.contentContainer.visibility = View.GONE
    }

    override fun showContent() {
        super<BellyOrderDetailView>.showContent()
        _binding.contentContainer.visibility = View.VISIBLE
    }

    @SuppressLint("DefaultLocale")
    override fun showBellyOrderDetail(orderDetail: BellyOrderDetail) {
        _binding.bellyOrderNameView.text = orderDetail.name

        val totalFeePrice = ResourceUtils.getFormattedString(R.string.tutor_pay_positive_format, orderDetail.totalFee)
        _binding.originPriceView.text = ResourceUtils.getString(R.string.tutor_original_price) + totalFeePrice

        // With no payment, the method returns early and the payment panel keeps whatever it showed
        // before.
        val payment = orderDetail.payment ?: return
        // The first character of the status value is uppercased, so "abc" becomes "Abc". The last
        // flag is false only for CANCELLED orders.
        _binding.paymentDetailsView.bindPayment(
            payment,
            orderDetail.totalFee,
            orderDetail.getStatus().value.replaceFirstChar { it.uppercase() },
            orderDetail.refundTime,
            orderDetail.getStatus() != BellyOrderStatus.CANCELLED
        )
    }
}
