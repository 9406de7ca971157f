package com.elmedor.pigeon.module.payment

import com.elmedor.pigeon.infra.frog.FrogManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.vallenix.tutor.live.module.signin.ui.BottomActionClickListener
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.extension.fitNavigationBar
import com.elmedor.android.common.extension.setRoundCorner
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.ga.EcommercePurchaseParams
import com.elmedor.ga.GaLogger
import com.elmedor.ga.PurchaseParams
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.permission.PermissionHelper
import com.elmedor.pigeon.infra.share.dialog.GiftCardClickListener
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.lessonoverview.overview.modules.WhatsAppGroupClickListener
import com.elmedor.pigeon.module.lessonoverview.overview.modules.WhatsAppMentorClickListener
import com.elmedor.pigeon.module.payment.base.model.GiftCardInfo
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.base.model.PayForward
import com.elmedor.pigeon.module.payment.base.model.orderitem.LessonOpenOrderItem
import com.elmedor.pigeon.module.payment.base.model.orderitem.OpenOrderItemType
import com.elmedor.pigeon.module.payment.databinding.PayCourseContactBinding
import com.elmedor.pigeon.module.payment.databinding.TutorPaySuccessAttendGuideBinding
import com.elmedor.pigeon.module.payment.databinding.TutorPaySuccessGiftGuideBinding
import com.elmedor.pigeon.module.payment.ui.AddCalendarDialog
import com.elmedor.pigeon.module.payment.ui.GuideController
import com.elmedor.pigeon.module.payment.ui.TextGradientLayoutListener
import permissions.dispatcher.PermissionUtils

/**
 * 支付成功页
 */
class PayLessonSuccessFragment : BaseFragment() {
    var payForward: PayForward? = null

    var courseId = 0

    var courseType: CourseType? = null

    var binding: PayCourseContactBinding? = null

    var isBelly = false

    var guideController: GuideController? = null

    var calendarDialog: Dialog? = null

    var lessonName: String = ""

    var realPrice: String? = ""
    var keyfrom: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.tutor_pay_success_fragment
    }

    @SuppressLint("MissingPermission")
    fun addCalendarEvent() {
        calendarDialog?.dismiss()
        Mediator.calendarService().addCalendarEvent(this, courseId, lessonName)
        FrogTracker.create().apply {
            extra("courseId", courseId)
        }.log("/click/SuccessOrderResult/AddCalendarDialog/Confirm")
    }

    fun getOrderType(): Int {
        return when {
            isBelly -> {
                2
            }
            hasLiveEnrollment() -> {
                1
            }
            hasLongTermEnrollment() -> {
                5
            }
            keyfrom == "OrderListPage" -> {
                3
            }
            else -> {
                0
            }
        }
    }

    fun hasLiveEnrollment(): Boolean {
        return Mediator.get(LiveService::class.java).getLiveEnrollmentCount() > 0
    }

    fun hasLongTermEnrollment(): Boolean {
        return Mediator.get(LiveService::class.java).getLongTermEnrollmentCount() > 0
    }

    fun logEvent(eventName: String) {
        FrogTracker.create().apply {
            extra("orderType", getOrderType())
            extra("courseId", courseId)
            extra("courseType",
                    courseType?.type)
        }.log(eventName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        payForward = arguments?.getSerializable(PayForward::class.java.name) as PayForward?
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = (PayCourseContactBinding.inflate(inflater, container, false))
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        guideController?.let {
            it.calendarView = null
            it.giftView = null
        }
        binding = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            0 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    addCalendarEvent()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                                *CalendarPermissions.CALENDAR_PERMISSIONS)) {
                    val context = context
                    if (context != null) {
                        PermissionHelper.showPermissionDeniedDialog(context, null)
                    }
                } else {
                    val context = context
                    if (context != null) {
                        PermissionHelper.showPermissionDeniedDialog(context, null)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val openOrder = arguments?.getSerializable(OpenOrder::class.java.name) as OpenOrder?

        isBelly = OpenOrderItemType.fromOrder(openOrder) == OpenOrderItemType.BELLY

        if (!isBelly) {
            val lessonIdName = openOrder?.getItems(LessonOpenOrderItem::class.java)?.firstOrNull()?.lesson
            lessonIdName?.let {
                courseId = it.id
                lessonName = it.name
            }
        }

        realPrice = openOrder?.getRealPrice()
        keyfrom = openOrder?.keyfrom
        courseType = openOrder?.courseType
        /**上报埋点代码 */
        FrogTracker.create().apply {
            extra("courseId", courseId)
            extra("price", realPrice)
            extra("orderType", getOrderType())
            extra("courseType", openOrder?.courseType?.type)
            extra("installReferrer", Mediator.userService().getInstallReferrer())
        }.log("/event/SuccessOrderResult/Display")
        FrogManager.flush()
        GaLogger.logEvent("pay_success_display")
        // Log purchase events
        val price = realPrice ?: "0"
        val tax = openOrder?.tax ?: "0"
        val orderId = openOrder?.id ?: 0
        GaLogger.logEvent("ecommerce_purchase", EcommercePurchaseParams(price, tax, orderId))
        GaLogger.logEvent("purchase", PurchaseParams(price, tax, orderId))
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

        binding?.let {
            guideController = GuideController(it.root, ::logEvent)
            AddCalendarDialog(requireContext()).also { dialog ->
                dialog.comingAgenda = payForward?.comingAgenda
                dialog.show()
                dialog.viewBinding().tvAddCalendar.setOnClickListener { RequestPermissionLambda(this).invoke() }
                calendarDialog = dialog
            }
            FrogTracker.create().apply {
                extra("gradeId", Mediator.userService().getGradeValue())
                extra("courseId", courseId)
            }.log("/event/SuccessOrderResult/AddCalendarDialog")
            val giftCard: GiftCardInfo? = payForward?.validGiftCard
            val hasEnrollment = hasLiveEnrollment() || hasLongTermEnrollment()
            // Guide area: the gift card if there is one, else the attend hint unless entered from a live room
            if (giftCard != null) {
                guideController?.let { controller ->
                    var giftBinding = controller.giftView
                    if (giftBinding == null) {
                        val stub = controller.rootView.findViewById<ViewStub>(R.id.guideViewStub)
                        if (stub != null) {
                            stub.layoutResource = R.layout.tutor_pay_success_gift_guide
                            giftBinding = TutorPaySuccessGiftGuideBinding.bind(stub.inflate())
                            giftBinding.giftContentBgView.setRoundCorner(AppContext.context.resources.displayMetrics.density * 16.0f)
                            giftBinding.gitTimesView.setRoundCorner(AppContext.context.resources.displayMetrics.density * 14.0f)
                            giftBinding.descView.addOnLayoutChangeListener(TextGradientLayoutListener(giftBinding.descView,
                                    Color.parseColor("#701700"), Color.parseColor("#985E39")))
                            giftBinding.giftDescView.addOnLayoutChangeListener(TextGradientLayoutListener(giftBinding.giftDescView,
                                    Color.parseColor("#701700"), Color.parseColor("#985E39")))
                            val giftedInfo = SpannableBuilder()
                            giftedInfo.append(ResourceUtils.getString(R.string.tutor_pay_success_gifted_1))
                            giftedInfo.append(ResourceUtils.getString(R.string.tutor_pay_success_gifted_2))
                            giftedInfo.setForegroundColor(ResourceUtils.getColor(R.color.tutor_color_app_green))
                            giftBinding.giftedInfoView.text = giftedInfo.spannable
                            controller.giftView = giftBinding
                        }
                    }
                    if (giftBinding != null) {
                        giftBinding.titleView.text = giftCard.title
                        giftBinding.giftDescView.text = giftCard.cardDesc ?: ""
                        giftBinding.gitTimesView.text = ResourceUtils.formatString(R.string.tutor_pay_success_gift_times,
                                giftCard.quantity)
                        giftBinding.giftBgView.setOnClickListener(GiftCardClickListener(controller, giftCard, 2))
                        giftBinding.root.visibility = View.VISIBLE
                        controller.eventLogger("/event/SuccessOrderResult/GiftCourseCard")
                    }
                }
            } else if (!hasEnrollment) {
                guideController?.let { controller ->
                    var attendBinding = controller.calendarView
                    if (attendBinding == null) {
                        val stub = controller.rootView.findViewById<ViewStub>(R.id.guideViewStub)
                        if (stub != null) {
                            stub.layoutResource = R.layout.tutor_pay_success_attend_guide
                            attendBinding = TutorPaySuccessAttendGuideBinding.bind(stub.inflate())
                            controller.calendarView = attendBinding
                        }
                    }
                    if (attendBinding != null) {
                        // Highlight the first character of the hint
                        val builder = SpannableStringBuilder(attendBinding.payCourseGuidePushHint.text)
                        builder.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        attendBinding.payCourseGuidePushHint.text = builder
                        attendBinding.root.visibility = View.VISIBLE
                    }
                }
            } else {
                guideController?.let { controller ->
                    controller.calendarView?.root?.visibility = View.GONE
                    controller.giftView?.root?.visibility = View.GONE
                }
            }

            it.contactDivider.visibility = if (giftCard == null && hasEnrollment) View.VISIBLE else View.GONE

            if (hasEnrollment) {
                it.contactView.visibility = View.GONE
                logEvent("/event/SuccessOrderResult/BackToLiveClass")
            } else {
                val isVisible = (courseType == CourseType.BRIDGE || courseType == CourseType.LONG_TERM)
                it.contactView.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            when (courseType) {
                CourseType.OPEN_LIVE -> {
                    binding?.let { it ->
                        val link = payForward?.whatsappGroupUrl
                        if (!link.isNullOrEmpty()) {
                            it.contactButton.let {
                                it.binding.iconView.setImageResource(R.drawable.tutor_group_top_left_icon)
                                it.binding.titleView.text = ResourceUtils.getString(R.string.tutor_lesson_class_group)
                                it.setOnClickListener(WhatsAppGroupClickListener(this, link, 1))
                            }
                            it.contactButton.visibility = View.VISIBLE
                            logEvent("/event/SuccessOrderResult/WhatsAppGroupDisplay")
                        } else {
                            it.contactButton.visibility = View.GONE
                        }
                    }
                }
                CourseType.BRIDGE, CourseType.LONG_TERM -> {
                    binding?.let { it ->
                        val mentorLink = payForward?.mentorWhatsappUrl
                        if (!mentorLink.isNullOrEmpty()) {
                            it.contactButton.let {
                                it.binding.iconView.setImageResource(R.drawable.tutor_whatsapp_top_left_icon)
                                it.binding.titleView.text = ResourceUtils.getString(R.string.tutor_lesson_class_mentor)
                                it.setOnClickListener(WhatsAppMentorClickListener(this, mentorLink, 1))
                            }
                            it.contactButton.visibility = View.VISIBLE
                            logEvent("/event/SuccessOrderResult/MentorWhatsAppDisplay")
                        } else {
                            it.contactButton.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    binding?.contactButton?.visibility = View.GONE
                }
            }

            binding?.let { pageBinding ->
                val backToLiveRoom = hasLiveEnrollment() || hasLongTermEnrollment()
                if (backToLiveRoom || payForward?.validGiftCard == null) {
                    val text = if (backToLiveRoom) ResourceUtils.getString(R.string.tutor_back_to_live_room) else ResourceUtils.getString(R.string.tutor_view_my_courses)
                    pageBinding.bottomDivider.text = text
                    pageBinding.bottomDivider.setOnClickListener(BottomActionClickListener(this, 3))
                } else {
                    pageBinding.bottomDivider.visibility = View.GONE
                }
            }
        }

        if (isBelly) {
            Mediator.bellyService().setBellyPurchased(true)
        }
        // 适配沉浸式状态栏代码
        binding?.statusBar?.let { statusBar ->
            WindowUtils.setStatusBarPaddingViewHeight(statusBar)
        }

        binding?.bottomDivider?.let { bottomDivider ->
            bottomDivider.fitNavigationBar(0)
        }

    }

    companion object {
        @JvmField
        val REQUEST_CODE_ADD_CALENDAR = 0

        @JvmField
        val defaultValue = 0
    }
}
