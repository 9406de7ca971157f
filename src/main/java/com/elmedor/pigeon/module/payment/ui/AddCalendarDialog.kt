/*
 * Offers to add the bought lesson's classes to the calendar. The dialog reads comingAgenda only
 * once, in onCreate, which runs when the dialog is first shown, so the page must set it before
 * then. onCreate fills in the next class' time and wires the close button.
 */
package com.elmedor.pigeon.module.payment.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.module.payment.R
import com.elmedor.pigeon.module.payment.base.model.PayForwardComingAgenda
import com.elmedor.pigeon.module.payment.databinding.TutorPaySuccessAddCalendarDialogBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Offers to put the bought lesson's classes into the calendar, with the next class' time
 * ([comingAgenda]) when there is one; the page sets the add button's click.
 */
class AddCalendarDialog(context: Context) : Dialog(context) {
    /**
     * Setting this after the first show changes nothing on screen, because only onCreate reads it.
     */
    var comingAgenda: PayForwardComingAgenda? = null

    private val binding = TutorPaySuccessAddCalendarDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * The page reaches the add button through this binding.
     */
    fun viewBinding(): TutorPaySuccessAddCalendarDialogBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val agenda = comingAgenda
        // A start time of 0 or less counts as no next class, and the time line is hidden.
        // Otherwise startTime is read as epoch millis and shown in the device's time zone; in an
        // English locale it reads like "Mar 5, 14:30".
        if (agenda != null && agenda.startTime > 0) {
            val format = SimpleDateFormat("MMM d, HH:mm", Locale.getDefault())
            binding.tvAgendaTime.text = ResourceUtils.getString(R.string.tutor_pay_success_calendar_reminder_desc,
                    format.format(Date(agenda.startTime)))
            binding.tvAgendaTime.visibility = View.VISIBLE
        } else {
            binding.tvAgendaTime.visibility = View.GONE
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
