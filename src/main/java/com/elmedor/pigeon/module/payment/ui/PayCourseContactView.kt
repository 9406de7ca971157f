package com.elmedor.pigeon.module.payment.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedor.pigeon.module.payment.R

/** The pay-success page's contact button: an icon and a title (the class group or the mentor). */
class PayCourseContactView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    class Binding(val iconView: ImageView, val titleView: TextView)

    val binding: Binding

    init {
        LayoutInflater.from(context).inflate(R.layout.tutor_pay_course_contact_view, this, true)
        binding = Binding(findViewById(R.id.iconView), findViewById(R.id.titleView))
    }
}
