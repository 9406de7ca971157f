/*
 * Shows a rating dialog for one lesson, with five tappable stars, comment tags, a text field and a
 * submit view, and logs display and clicks with lesson, course and status. onCreate wires the
 * helper listeners. The chosen rating lives in one IntRef that StarRatingListener writes and
 * ClickHandler reads on submit. hasAnimatedIn is shared with StarRatingListener so that its entry
 * animation runs once per dialog.
 */
package com.elmedor.pigeon.module.live.outroom.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bramenia.tutor.module.live.LiveLayouts
import com.bramenia.tutor.module.live.databinding.LiveCommentInputBinding
import com.elmedor.android.common.extension.inflate
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.widget.dialog.BaseDialog
import com.elmedor.pigeon.module.live.outroom.data.EpisodeFeedbackConfig
import kotlin.jvm.internal.Ref

class EpisodeCommentDialog(
    val fragment: BaseFragment,
    val lessonId: Int,
    val courseId: Int,
    val feedbackConfig: EpisodeFeedbackConfig,
    val status: EpisodeCommentDialogStatus,
    // 用于提交成功的逻辑回调
    val onSubmitted: (()->Unit)? = null,
    themeId: Int = android.R.style.Theme_Translucent_NoTitleBar
) : BaseDialog(fragment.requireContext(), themeId) {

    /**
     * MainHandlerProvider creates this main-looper Handler on first access; dismiss touches it, so
     * it exists by then at the latest.
     */
    val mainHandler: Handler by lazy(MainHandlerProvider.instance)

    // 是否执动画入了吗
    var hasAnimatedIn = false
    var maxDialogHeight = 0f

    val binding: LiveCommentInputBinding by lazy(EpisodeCommentBindingFactory(this))

    /**
     * Reading binding.root here runs the binding factory during construction, so a missing view
     * makes the constructor throw.
     */
    val dialogView: View = binding.root

    override fun getContentView(): View {
        return dialogView
    }

    override fun dismiss() {
        // A null token removes every pending callback and message of this handler, so nothing
        // posted to it runs after the dialog closes.
        mainHandler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    override fun notifyCallback() {
        onSubmitted?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Starts at 0, meaning no star has been chosen yet.
        val stars = Ref.IntRef()
        val starLayoutStrategy = StarItemConfig(
            layoutRes = LiveLayouts.tutor_episode_comment_star_item,
            selectStyle = SelectType.BEFORE_AND_SELF,
            onUpdate = StarRatingListener(stars, this)
        )
        val starContainer: ViewGroup = binding.tagsContainer
        val childCount = starContainer.childCount
        // Children are saved before removeAllViews so that the loop below can reuse them.
        val existingChildren = ArrayList<View>(childCount)
        for (index in 0 until childCount) {
            existingChildren.add(starContainer.getChildAt(index))
        }
        starContainer.removeAllViews()
        // 共五颗星，优先复用已有的子视图
        for (index in 0 until 5) {
            // Example: with two existing children, indices 0 and 1 reuse them and indices 2 to 4
            // inflate the star item layout; any children past the fifth are dropped.
            val child = existingChildren.getOrNull(index) ?: starContainer.inflate(starLayoutStrategy.layoutRes)
            child.setOnClickListener(StarClickListener(starLayoutStrategy, starContainer, index))
            starLayoutStrategy.onBindItem?.invoke(child, index)
            starContainer.addView(child)
        }
        binding.commentTagsView.setOnSelectStateChangeListener(UpdateSubmitEnabledAction(this))
        val inputField = binding.inputField
        inputField.addTextChangedListener(CommentTextWatcher(inputField))

        binding.hintText.setOnClickListener(ClickHandler(this, stars, 0))

        setOnCancelListener(CancelListener(this))


        // The same listener instance is handed to DialogDismissListener together with mode 1.
        val globalLayoutListener = GlobalLayoutListener(this)
        getDialogContainer().viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        setOnDismissListener(DialogDismissListener(this, globalLayoutListener, 1))
    }

    override fun show() {
        super.show()
        val frogLogger = createFrogTracker()
        frogLogger.log("/event/LessonHomePage/RateDialogDisplay")
    }

    /**
     * Each call returns a fresh tracker preset with lessonId, courseId and status.value; callers
     * add their own extras before logging.
     */
    fun createFrogTracker ():FrogTracker {
        val frogLogger = FrogTracker.create()
        frogLogger.extra("lessonId", lessonId)
        frogLogger.extra("courseId", courseId)
        frogLogger.extra("status", status.value)
        return frogLogger
    }
}
