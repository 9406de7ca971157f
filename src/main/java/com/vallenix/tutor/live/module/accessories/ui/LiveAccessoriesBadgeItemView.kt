/*
 * Renders one badge row, about 50dp tall, with an icon, an optional star image and a caption. The
 * layout is inflated into this view at construction. bindBadge sets every field on each call, so a
 * reused view carries nothing over from the previous badge. Explorer captions take their Roman
 * numeral from a string array by level.
 */
package com.vallenix.tutor.live.module.accessories.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.databinding.LiveStarBadgeBinding
import com.vallenix.tutor.live.module.accessories.data.BadgeItem
import com.vallenix.tutor.live.module.accessories.data.BadgeType
import com.elmedor.android.common.util.ResourceUtils

class LiveAccessoriesBadgeItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The array is indexed by level minus 1, so explorer level 1 reads index 0. Levels below 1 or
     * above the array size have no entry.
     */
    private val romans by lazy {
        ResourceUtils.getStringArray(R.array.live_explorer_badge_roman_numbers)
    }

    /**
     * This runs during property initialization, before the init block below sets the layout
     * params.
     */
    val binding = createBinding()

    private fun createBinding(): LiveStarBadgeBinding {
        // Inflating with this view as parent attaches the layout's children to it. Then bind(this)
        // can find their ids here.
        LayoutInflater.from(context).inflate(R.layout.live_accessories_badge_item, this)
        return LiveStarBadgeBinding.bind(this)
    }

    init {
        // Height is 50dp converted to pixels. At density 2.0, for example, that is 100px.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            (50 * AppContext.context.resources.displayMetrics.density).toInt()
        )
    }

    fun bindBadge(badgeItem: BadgeItem, icon : Drawable){
        binding.badgeIcon.setImageDrawable(icon)
        val showStar = badgeItem.type.showStarForLevel(badgeItem.level)

        binding.star.visibility = if (showStar) View.VISIBLE else View.GONE

        // The count text appears only for starred levels above 3, such as level 5. In every other
        // case it is cleared, so reused views show nothing stale.
        binding.moreThan3StarDesc.text =
            if (showStar && badgeItem.level > 3) {
                ResourceUtils.formatString(R.string.live_badges_more_than_3_star_desc_format, badgeItem.level)
            } else {
                ""
            }

        if (showStar) {
            // Levels 1 to 3 each have their own drawable. Any other starred level, including 0 and
            // anything above 3, uses the "3 more" image.
            when (badgeItem.level) {
                1 -> binding.star.setImageResource(R.drawable.live_badge_item_star_1)
                2 -> binding.star.setImageResource(R.drawable.live_badge_item_star_2)
                3 -> binding.star.setImageResource(R.drawable.live_badge_item_star_3)
                else -> binding.star.setImageResource(R.drawable.live_badge_item_star_3_more)
            }
        }

        // Scholar shows the numeric level, explorer shows the Roman numeral, and quiz killer shows
        // fixed text.
        binding.badgeDesc.text = when (badgeItem.type) {
            BadgeType.SCHOLAR ->
                ResourceUtils.formatString(R.string.live_scholar_item_desc_format, badgeItem.level)
            BadgeType.EXPLORER ->
                ResourceUtils.formatString(R.string.live_explorer_item_desc_format, romans[badgeItem.level - 1])
            BadgeType.QUIZ_KILLER ->
                ResourceUtils.getString(R.string.live_quiz_killer_item_desc)
            // These tiers show their type value in upper case. Types not listed fall to the else
            // branch and get a blank caption.
            BadgeType.CHALLENGER,
            BadgeType.CHALLENGER_V2,

            BadgeType.GODLIKE,
            BadgeType.GODLIKE_V2,

            BadgeType.EPIC,

            BadgeType.LEGENDARY,
            BadgeType.LEGENDARY_V2,
            BadgeType.MASTER ->
                badgeItem.type.value.uppercase()
            else -> ""
        }
    }
}
