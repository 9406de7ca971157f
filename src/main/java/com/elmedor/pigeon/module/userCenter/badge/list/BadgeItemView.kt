package com.elmedor.pigeon.module.userCenter.badge.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elmedor.pigeon.databinding.TutorBadgeWallItemBinding

/** One badge of the badge wall: its icon (a weekly badge draws its progress on it), name and status. */
class BadgeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    @JvmField
    val binding: TutorBadgeWallItemBinding = TutorBadgeWallItemBinding.inflate(LayoutInflater.from(context), this, true)
}
