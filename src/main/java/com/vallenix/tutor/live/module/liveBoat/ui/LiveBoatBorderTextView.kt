package com.vallenix.tutor.live.module.liveBoat.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The live boat's counter text (left seats, snap-up count).
 */
class LiveBoatBorderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextView(context, attrs)
