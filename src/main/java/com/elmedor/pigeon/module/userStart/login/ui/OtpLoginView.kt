/*
 * Base view for entering the received code and resending it. setPhoneNumber only stores the
 * number, and the formatted number is shown each time the view becomes visible. The code callback,
 * both resend buttons and auto-fill pass the number to their listeners, and they do nothing while
 * it is null. updateResendState runs a cooldown from nextRetryFetchTime and re-posts itself every
 * 200 ms until that time passes.
 */
package com.elmedor.pigeon.module.userStart.login.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.sms.NptTimer
import com.elmedor.pigeon.R
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.module.userStart.login.PhoneNumberSetter

abstract class OtpLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NptTimer,
    PhoneNumberSetter {

    companion object {
        /**
         * 初始状态
         */
        @JvmField
        val INITIAL_STATE = 0
    }


    /**
     * 输入验证码登录
     */
    internal var loginListener: ((String, String) -> Unit)? = null

    internal var backClickListener: ((String) -> Unit)? = null

    /**
     * 重新获取验证码按钮显示
     */
    internal var reFetchCodeViewShowListener: ((String) -> Unit)? = null

    /**
     * 通过短信重新获取验证码
     */
    internal var reFetchCodeBySmsListener: ((String) -> Unit)? = null


    /**
     * 通过WhatsApp重新获取验证码
     */
    internal var reFetchCodeByWhatsAppListener: ((String) -> Unit)? = null


    /**
     * 接收到验证码
     */
    internal var receiveOtpListener: ((String) -> Unit)? = null


    abstract val errorHintView: TextView
    abstract val verificationInput: VerificationInput

    // 重试发送短信
    abstract val reFetchCodeBySmsBtn: TextView

    // 重试发送whatsApp
    abstract val reFetchCodeByWhatsAppBtn: TextView
    abstract val resendCountdownTv: TextView


    /**
     * Deadline in the milliseconds of TimeUtils.now(). While it lies ahead, the resend buttons
     * stay hidden.
     */
    var nextRetryFetchTime: Long = 0

    // 是否初始化
    private var inflated = false

    private var phoneNumber: String? = null
    override fun onDetachedFromWindow() {
        // Drops every pending callback on this view's handler, including the countdown tick.
        handler?.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }


    /**
     *  展示格式化后的手机号
     */
    abstract fun showFormattedPhone(formatPhone: String)

    /**
     * A timeout only logs a P0 event with status "timeout" and leaves the UI unchanged.
     */
    override fun onAutoFillTimeout() {
        val event = DebugLogEvent.create()
        event.params["status"] = "timeout"
        event.log(CommonLogPriority.P0, "/event/Login/SmsOtpAutoFillFailed")
    }

    /**
     * A blank code is logged with status "otpEmpty". Otherwise the listener gets the phone number
     * (if one is set), a toast is shown, and the code is written into the input.
     */
    override fun onOtpAutoFilled(otp: String?) {
        if (otp.isNullOrBlank()) {
            val event = DebugLogEvent.create()
            event.params["status"] = "otpEmpty"
            event.log(CommonLogPriority.P0, "/event/Login/SmsOtpAutoFillFailed")
        } else {

            // 验证码短信获取
            getPhoneNumber()?.let {
                receiveOtpListener?.invoke(it)
            }

            // 验证码自动获取
            ToastUtils.show(R.string.tutor_sms_code_auto_fill_msg)

            // 设置验证码
            verificationInput.setText(otp)

        }
    }


    // 按钮监听函数
    override fun onFinishInflate() {
        super.onFinishInflate()

        // 验证码输入框事件
        verificationInput.setVerificationCallback {
            getPhoneNumber()?.let { phoneNumber ->

                // 登录接口调用
                loginListener?.invoke(phoneNumber, it)
            }
        }

        // 获取验证码接口调用 sms
        reFetchCodeBySmsBtn.setOnClickListener {
            getPhoneNumber()?.let { phoneNumber ->
                reFetchCodeBySmsListener?.invoke(phoneNumber)
            }
        }
        // 获取验证码接口调用 whatsApp
        reFetchCodeByWhatsAppBtn.setOnClickListener {
            getPhoneNumber()?.let { phoneNumber ->
                reFetchCodeByWhatsAppListener?.invoke(phoneNumber)
            }
        }

        inflated = true
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (!inflated) {
            return
        }
        // The visibility is that of changedView, which may be an ancestor. GONE clears the typed
        // code, and INVISIBLE also takes the other branch.
        if (visibility == View.GONE) {
            verificationInput.binding.editText.text.clear()
        } else {

            // 展示格式化的号码
            getPhoneNumber()?.let {
                // For example, "1234567890" is shown as "12345 67890".
                showFormattedPhone(
                    PhoneNumberSeparateInputWrapper.PhoneNumberFormatter.format(
                        it
                    )
                )
            }

            // 验证码输入框聚焦
            verificationInput.focus()
            updateResendState()
        }
    }

    override fun setPhoneNumber(phone: String?) {
        phoneNumber = phone
    }

    // 获取电话号码
    open fun getPhoneNumber(): String? = phoneNumber


    // 倒计时刷新
    private val countDownRunnable: Runnable by lazy { Runnable { updateResendState() } }


    /**
     * 更新Retry的状态
     *
     */
    fun updateResendState() {

        if (nextRetryFetchTime > TimeUtils.now()) {
            // With 4,500 ms left, integer division gives sec = 4, so the displayed count rounds
            // down.
            val sec = (nextRetryFetchTime - TimeUtils.now()) / 1000
            resendCountdownTv.text = ResourceUtils.getString(
                R.string.tutor_retry_obtain_sms_code_cool_down,
                sec
            )
            resendCountdownTv.visibility = View.VISIBLE
            reFetchCodeBySmsBtn.visibility = View.GONE
            reFetchCodeByWhatsAppBtn.visibility = View.GONE
            // Removing before posting keeps only one pending tick. When the view is not attached,
            // handler is null and no tick is scheduled.
            handler?.removeCallbacks(countDownRunnable)
            handler?.postDelayed(countDownRunnable, 200)
        } else {
            resendCountdownTv.text = ""
            resendCountdownTv.visibility = View.GONE
            reFetchCodeBySmsBtn.visibility = View.VISIBLE
            reFetchCodeByWhatsAppBtn.visibility = View.VISIBLE
            // This checks this view's own visibility. Every call made while the view is shown and
            // out of cooldown fires the listener, including the runnable's last tick, which posts
            // nothing further.
            if (visibility == View.VISIBLE) {
                getPhoneNumber()?.let {
                    reFetchCodeViewShowListener?.invoke(it)
                }
            }
        }


    }

}
