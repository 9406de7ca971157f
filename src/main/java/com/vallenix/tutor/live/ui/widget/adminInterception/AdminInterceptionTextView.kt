package com.vallenix.tutor.live.ui.widget.adminInterception

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The text button of the mic and submit panels. */
class AdminInterceptionTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
