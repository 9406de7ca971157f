package com.elmedor.pigeon.module.payment

import com.elmedor.pigeon.infra.frog.FrogManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.ga.EcommercePurchaseParams
import com.elmedor.ga.GaLogger
import com.elmedor.ga.PurchaseParams
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.base.model.PayForward
import com.elmedor.pigeon.module.payment.base.model.orderitem.LessonOpenOrderItem
import com.elmedor.pigeon.module.payment.databinding.PayBannerBinding

class LiveSalePayLessonSuccessFragment : BaseFragment() {

    var payForward: PayForward? = null

    private var isWaitOrder: Boolean = false

    var courseId = 0
    private var binding: PayBannerBinding? = null
    var realPrice: String? = ""

    override fun getLayoutId(): Int {
        return PaymentLayouts.tutor_view_live_sale_pay_success_fragment
    }

    override fun finish() {
        super.finish()
        activity?.overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        payForward = arguments?.getSerializable(PayForward::class.java.name) as PayForward?
        isWaitOrder = arguments?.getBoolean(WAIT_ORDER_KEY, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(PaymentLayouts.tutor_view_live_sale_pay_success_fragment, container, false)
        // holds the id of the view being looked up, reported if it is missing
        var id = PaymentResourceIds.closeIcon
        ViewBindings.findChildViewById<ImageView>(view, id)?.let { closeIcon ->
            id = PaymentResourceIds.mainContainer
            ViewBindings.findChildViewById<LinearLayout>(view, id)?.let { mainContainer ->
                val rootView = view as FrameLayout
                id = PaymentResourceIds.subTips
                ViewBindings.findChildViewById<TextView>(view, id)?.let { subTips ->
                    binding = PayBannerBinding(rootView, closeIcon, mainContainer, rootView, subTips)
                    return rootView
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        val openOrder = arguments?.getSerializable(OpenOrder::class.java.name) as OpenOrder?

        var courseName: String? = null

        if (openOrder != null) {
            openOrder.getItems(LessonOpenOrderItem::class.java)?.firstOrNull()?.lesson?.let {
                courseId = it.id
                courseName = it.name
            }
        }

        realPrice = openOrder?.realPrice
        val type = openOrder?.keyfrom
        val courseType: CourseType? = openOrder?.courseType

        // log
        if (isWaitOrder) {
            GaLogger.logEvent("pay_course_success_wait_display")
        } else {
            val tracker = FrogTracker.create()
            tracker.extra("courseId", courseId)
            tracker.extra("price", realPrice)
            tracker.extra("orderType", 4)
            tracker.extra("courseType", openOrder?.courseType?.type)
            tracker.log("/event/SuccessOrderResult/Display")
            FrogManager.flush()

            GaLogger.logEvent("pay_success_display")

            val price = realPrice ?: "0"
            val tax = openOrder?.tax ?: "0"
            val orderId = openOrder?.id ?: 0

            GaLogger.logEvent("ecommerce_purchase", EcommercePurchaseParams(price, tax, orderId))
            GaLogger.logEvent("purchase", PurchaseParams(price, tax, orderId))

            // 首单转化有一个单独的事件
            if (payForward?.firstEnrolled == true) {
                GaLogger.logEvent("first_enroll_success")
            }

            when (openOrder?.courseType) {
                CourseType.OPEN_LIVE -> {
                    GaLogger.logEvent("open_live_course_enroll_success")
                }
                CourseType.BRIDGE -> {
                    GaLogger.logEvent("bridge_enroll_success")
                }
                CourseType.LONG_TERM -> {
                    GaLogger.logEvent("longterm_enroll_success")
                }
                else -> {}
            }
        }

        binding.bannerText.text = if (isWaitOrder) ResourceUtils.getString(PaymentStrings2.tutor_live_sale_enroll_success_wait_subtitle) else ResourceUtils.getString(PaymentStrings2.tutor_live_sale_enroll_success_subtitle)
        binding.bannerContainer.isClickable = true

        binding.bannerFrame.setOnClickListener { finish() }
        binding.bannerImage?.setOnClickListener { finish() }
    }

    companion object {
        @JvmField
        val WAIT_ORDER_KEY = "LiveSalePayLessonSuccessFragment.IS_WAIT_ORDER"
    }

}
