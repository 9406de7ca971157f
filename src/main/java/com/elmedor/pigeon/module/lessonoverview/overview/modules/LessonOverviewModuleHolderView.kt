/*
 * Vertical container that rebuilds the lesson overview page from a list of module states.
 * bindModules removes every child, then handles each state that has content. It reuses a cached
 * view keyed by the state's class name or creates the matching view, binds it, applies the tint
 * and appends it, so child order follows list order. getModuleInfos later reads the children that
 * are OutlineItems back as name and start-position pairs.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.collection.ArrayMap
import com.bramenia.tutor.module.lessonoverview.R
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams

class LessonOverviewModuleHolderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * One view is cached per state class name, so repeated bindModules calls reuse views instead
     * of creating new ones; 12 is only the initial capacity.
     */
    private val moduleMap: ArrayMap<String, OverviewPageView<*, *>> by lazy {
        ArrayMap<String, OverviewPageView<*, *>>(12)
    }

    init {
        setBackgroundColor(ResourceUtils.getColor(R.color.tutor_color_std_white))
        clipChildren = false
        orientation = VERTICAL
    }

    /**
     * Only children that implement OutlineItem are reported, in child order; the result is empty
     * when none are attached.
     */
    fun getModuleInfos(): List<SimpleOutlineItem> {
        return mutableListOf<SimpleOutlineItem>().apply {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is OutlineItem) {
                    add(SimpleOutlineItem(child.name, child.startPos))
                }
            }
        }
    }

    fun bindModules(
        moduleStateList: List<ModuleState>,
        delegate: LessonOverviewCallbacks,
        frogParams: FrogParams,
        @ColorInt tintColor: Int
    ) {
        // 清除所有 view
        removeAllViews()

        for (state in moduleStateList) {
            // States without content are skipped, so their views are neither bound nor added to
            // the layout.
            if (!state.hasContent()) continue
            // The lookup uses the state's runtime class name, so a state whose class is already
            // cached reuses that view without going through the when. Unlisted state types reach
            // else -> continue and are never cached.
            val moduleView = moduleMap[state::class.java.name] ?: when (state) {
                is LessonBasicInfoData -> LessonBasicInfoView(context)
                is BriefOutlineData -> LessonBriefOutlinesView(context)
                is PastReplayData -> LessonPastReplayView(context)
                is LessonHeaderImageData -> LessonHeaderImageView(context)
                is OpenLiveLessonBasicInfoData -> OpenLiveLessonBasicInfoView(context)
                is OpenLiveBriefOutlineData -> OpenLiveLessonBriefOutlinesView(context)
                is LessonTrustedCountData -> LessonTrustedCountView(context)
                is LessonDetailsIndicatorData -> LessonDetailsIndicatorView(context)
                is CommentEntranceData -> LessonCommentEntranceView(context)
                is TeacherEntranceData -> LessonTeacherEntranceView(context)
                is ReadyOverviewState -> LessonOdaServiceView(context)
                else -> continue
            }.also {
                moduleMap[state::class.java.name] = it
            }
            // The unchecked cast relies on each key mapping to the view created for that state
            // class, so bind receives the state type that view expects.
            if (moduleView is View) {
                @Suppress("UNCHECKED_CAST")
                (moduleView as OverviewPageView<ModuleState, LessonOverviewCallbacks>).bind(
                    frogParams,
                    state,
                    delegate
                )
                moduleView.setThemeColor(tintColor)
                addView(moduleView)
            }
        }
    }
}
