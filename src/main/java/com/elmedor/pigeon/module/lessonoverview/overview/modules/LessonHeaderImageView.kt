/*
 * Shows a lesson header image at full screen width with a fixed 0.64 height ratio, and loads it
 * with Coil when bound. bind stores the params, then starts a load only when the state carries an
 * image id that differs from the last one requested, and defers that load until the view's next
 * pre-draw.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import coil.load
import com.bramenia.tutor.module.lessonoverview.R
import com.elmedor.android.common.util.AppContext
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams

class LessonHeaderImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), OverviewPageView<LessonHeaderImageData, OverviewDelegate> {
    private var frogParams: FrogParams? = null

    override fun getFrogParams(): FrogParams? = frogParams

    override fun setFrogParams(frogParams: FrogParams?) {
        this.frogParams = frogParams
    }
    private var imageUrl: String? = null

    init {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
        setBackgroundResource(R.drawable.tutor_lesson_overview_head_image_bg)
        val screenWidth = AppContext.getScreenWidth()
        // The height is 64% of the screen width, truncated: a 1080 px wide screen gives 1080 ×
        // 0.64 = 691.2, so 691 px.
        layoutParams = ViewGroup.LayoutParams(screenWidth, (screenWidth * 0.64f).toInt())
    }

    override fun bind(params: FrogParams, state: LessonHeaderImageData, delegate: OverviewDelegate) {
        frogParams = params
        val imageId = state.imageId
        // imageUrl remembers the last id requested, so rebinding with the same id, or with a null
        // id, keeps the current image and starts no new load.
        if (imageId != null && this.imageUrl != imageId) {
            imageUrl = imageId
            // Load once the view has been laid out
            doOnPreDraw {
                load(imageId)
            }
        }
    }

    override fun setThemeColor(tintColor: Int) {}

}
