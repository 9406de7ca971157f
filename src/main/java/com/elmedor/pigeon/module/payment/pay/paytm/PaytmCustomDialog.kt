package com.elmedor.pigeon.module.payment.pay.paytm

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.elmedor.pigeon.module.payment.databinding.TutorDialogPaytmCustomPayBinding
import net.one97.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel

/**
 * The Paytm custom pay dialog: the installed UPI apps, "any other UPI app", a UPI id to collect
 * from, and Paytm's own checkout. Backing out of it tells [actionListener] the user dismissed it.
 */
class PaytmCustomDialog(
    activity: Activity,
    val actionListener: PaytmActionListener
) : Dialog(activity) {

    val config: TutorDialogPaytmCustomPayBinding = TutorDialogPaytmCustomPayBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(config.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
        setOnCancelListener { actionListener.onUserDismiss() }
        val upiIntent = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"))
        context.packageManager.queryIntentActivities(upiIntent, 0).forEach { info ->
            addUpiOption(info.loadLabel(context.packageManager).toString(), PaytmUpiOptionLambda(this, UpiOptionsModel(info.loadLabel(context.packageManager).toString(), info)))
        }
        config.otherUpiAppView.setOnClickListener { dismiss(); PaytmUpiDefaultLambda(this)() }
        config.allInOneView.setOnClickListener { dismiss(); actionListener.onAllInOneSelected() }
        config.vpaSubmit.setOnClickListener {
            val vpa = config.vpaInput.text?.toString()?.trim().orEmpty()
            if (vpa.isNotEmpty()) {
                setInputEnabled(false)
                actionListener.validateVpa(vpa, PaytmDismissDialogLambda(this))
            }
        }
    }

    private fun addUpiOption(name: String, onClick: () -> Unit) {
        val row = TextView(context).apply {
            text = name
            setPadding(0, 24, 0, 24)
            setOnClickListener { dismiss(); onClick() }
        }
        config.upiAppListContainer.addView(row)
    }

    /** While a UPI id is being checked, it can't be changed or sent again. */
    fun setInputEnabled(enabled: Boolean) {
        config.vpaInput.isEnabled = enabled
        config.vpaSubmit.isEnabled = enabled
    }
}
