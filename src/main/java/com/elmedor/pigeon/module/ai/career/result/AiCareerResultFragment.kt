/*
 * Shows the result of an AI career generation task: a generated image over the original, a mask
 * that hides the comparison until it is tapped, a coin tip, and remake and share actions. onCreate
 * reads the task id and image pair from CareerSession and builds the view model. onCreateView
 * binds the views by hand into CareerResultBinding, and onViewCreated wires the clicks and
 * launches coroutines that collect the view model's flows. Clicks write into view-model state such
 * as uiState and claimedState, and the collectors turn emitted values into view changes, dialogs
 * and navigation. The view model is the state shared between the two sides.
 */
package com.elmedor.pigeon.module.ai.career.result

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.extension.ViewExtensions
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.image.toOssUrlOrDefault
import com.elmedor.pigeon.infra.share.ShareDialogBuilder
import com.elmedor.pigeon.infra.share.content.ShareContent
import com.elmedor.pigeon.module.ai.career.CareerLayouts
import com.elmedor.pigeon.module.ai.career.CareerSession
import com.elmedor.pigeon.module.ai.career.CareerStrings
import com.elmedor.pigeon.module.ai.career.CareerViewIds
import com.elmedor.pigeon.module.ai.career.databinding.CareerResultBinding
import com.elmedor.pigeon.module.ai.career.result.ui.ContentAnimatorUpdateListener
import com.elmedor.pigeon.module.ai.career.result.ui.RemakeConfirmDialog
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.module.ai.career.AiCareerFragment
import com.elmedor.pigeon.module.reward.dialog.RewardDialog
import com.elmedor.pigeon.module.reward.model.CoinRewardType
import com.elmedor.pigeon.module.reward.model.RewardModel
import android.animation.ValueAnimator
import android.view.ViewGroup.LayoutParams
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Remake navigation only works when the parent fragment is an AiCareerFragment; under any other
 * parent the Remake state does nothing.
 */
class AiCareerResultFragment : BaseFragment() {

    /**
     * Created lazily on the first Share state, then reused by every share dialog this fragment
     * opens.
     */
    private val shareListener by lazy {
        ShareListener(this)
    }

    /**
     * onCreateView below inflates this same layout itself and does not rely on this id.
     */
    override fun getLayoutId(): Int {
        return CareerLayouts.pigeon_ai_career_result
    }

    /**
     * Set only by onCreateView, which throws rather than leave it null, so onViewCreated asserts
     * it with !!.
     */
    private var binding: CareerResultBinding? = null
    /**
     * Left null when onCreate bails out; onViewCreated then launches no collectors and logs no
     * display event.
     */
    internal var viewModel: AiCareerResultViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A task id of zero or below means there is no task to show, so the fragment calls
        // finish() and returns before building a view model.
        val tid: Int = CareerSession.taskId()
        if (tid <= 0) {
            finish()
            return
        }
        // The images must be present and report valid; otherwise the fragment finishes the same
        // way.
        val pair = CareerSession.currentDetails?.task?.images
        // The else branch returns out of onCreate, so viewModel is never assigned and stays null.
        viewModel = if (pair != null && pair.valid) {
            AiCareerResultViewModel(tid, pair)
        } else {
            finish()
            return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(CareerLayouts.pigeon_ai_career_result, container, false)
        // id of the view being looked up, reported if it is missing
        var id = CareerViewIds.bottomCoverView
        // Each lookup runs only if the previous one succeeded, and id is updated before each
        // lookup. If descView is missing, for example, id still holds descView's id when control
        // falls through to the throw, so the message names that view.
        val bottomCoverView = ViewBindings.findChildViewById<View>(view, id)
        if (bottomCoverView != null) {
            id = CareerViewIds.coinTipsView
            val coinTipsView = ViewBindings.findChildViewById<TextView>(view, id)
            if (coinTipsView != null) {
                id = CareerViewIds.descView
                val descView = ViewBindings.findChildViewById<TextView>(view, id)
                if (descView != null) {
                    id = CareerViewIds.generatedView
                    // The cast to a nullable type passes null through, but a view of another type
                    // under this id would throw ClassCastException instead of the
                    // NullPointerException below.
                    val generatedView = ViewBindings.findChildViewById<View>(view, id)
                            as com.elmedor.pigeon.module.ai.career.result.ui.AiCareerResultContentView?
                    if (generatedView != null) {
                        id = CareerViewIds.remakeBtn
                        val remakeBtn = ViewBindings.findChildViewById<TextView>(view, id)
                        if (remakeBtn != null) {
                            id = CareerViewIds.shareBtn
                            val shareBtn = ViewBindings.findChildViewById<TextView>(view, id)
                            if (shareBtn != null) {
                                id = CareerViewIds.shareCoverView
                                val shareCoverView = ViewBindings.findChildViewById<View>(view, id)
                                if (shareCoverView != null) {
                                    id = CareerViewIds.statusBarPaddingView
                                    val statusBarPaddingView = ViewBindings.findChildViewById<View>(view, id)
                                    if (statusBarPaddingView != null) {
                                        // The layout's root must be a ConstraintLayout, because
                                        // the binding takes one.
                                        val root = view as ConstraintLayout
                                        binding = CareerResultBinding(
                                            root,
                                            bottomCoverView,
                                            coinTipsView,
                                            descView,
                                            generatedView,
                                            remakeBtn,
                                            shareBtn,
                                            shareCoverView,
                                            statusBarPaddingView
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onResume() {
        super.onResume()
        // Applied in onResume, so it is set again every time the fragment comes back to the
        // foreground.
        WindowUtils.setTransparentNavigation(requireActivity().window, 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here, because onCreateView either assigned binding or threw.
        val binding = binding!!
        WindowUtils.setStatusBarPaddingViewHeight(binding.statusBarPaddingView)
        binding.remakeBtn.setOnClickListener {
            val vm = viewModel!!
            val details = CareerSession.currentDetails
            // Missing details count as zero on both sides, so 0 >= 0 counts as affordable. With a
            // balance of 30 and a fee of 50 the result is false and the event status is "unable".
            val canAfford = (details?.coinBalance ?: 0) >= (details?.coinFeeForNextGen ?: 0)
            vm.reportEvent("/click/Genie/DreamBooth/ResultPage/Remake", if (canAfford) "able" else "unable")
            // The uiFlow collector below handles AiCareerRemakeState by showing the confirm
            // dialog, with confirm enabled only when canAfford is true.
            vm.uiState.value = ResultUiState.AiCareerRemakeState(canAfford)
        }
        binding.shareBtn.setOnClickListener(ShareClickListener(this))
        // Converts 20dp to pixels; at density 3 this is a 60px corner radius.
        ViewExtensions.clipRoundCorners(
            binding.generatedView,
            20 * AppContext.context.resources.displayMetrics.density
        )
        ViewExtensions.setRoundedBackground(
            binding.shareBtn, (30 * AppContext.context.resources.displayMetrics.density).toInt()
        )
        binding.generatedView.setOnClickListener {
            val vm = viewModel!!
            // The mask click event is reported only while claimed is still false. Later taps still
            // set claimedState and rewrite the preference.
            if (!vm.claimed.value) vm.reportEvent("/click/Genie/DreamBooth/ResultPage/ImageMask")
            vm.claimedState.value = true
            // apply() writes the preference in the background; this fragment does not read the
            // key.
            PrefStore.getInstance().preferences.edit().putInt("ai_career_last_clicked_task_id", vm.taskId).apply()
        }
        // bottom shade: transparent at the top, darker towards the bottom
        val drawable = GradientDrawable()
        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        drawable.setColors(intArrayOf(Color.parseColor("#00000000"), Color.parseColor("#52000000")))
        binding.bottomCoverView.background = drawable
        val rootView = binding.root
        // If the root already has its final size, the height is set now. Otherwise the listener
        // waits for the first layout pass, when rootView.height is known.
        if (rootView.isLaidOut && !rootView.isLayoutRequested) {
            binding.bottomCoverView.layoutParams = binding.bottomCoverView.layoutParams.apply {
                // The height is the smaller of 200dp and 20% of the root height. At density 2.75
                // with a 2400px root, 550px against 480px gives 480px.
                height = min(
                    (200 * AppContext.context.resources.displayMetrics.density).toInt(),
                    (rootView.height * 0.2f).toInt()
                )
            }
        } else {
            rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first, so the height is set on only one layout pass and not on every
                    // later relayout.
                    rootView.removeOnLayoutChangeListener(this)
                    binding.bottomCoverView.layoutParams = binding.bottomCoverView.layoutParams.apply {
                        height = min(
                            (200 * AppContext.context.resources.displayMetrics.density).toInt(),
                            (rootView.height * 0.2f).toInt()
                        )
                    }
                }
            })
        }
        viewModel?.let { vm ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled when the view stops and restarted when it starts again,
                // so the latest value is applied again after each restart.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    vm.pairFlow.collect {
                        // Two independent requests load the generated image plainly and the
                        // original with 7dp rounded corners. A null image id is passed on as null
                        // data.
                        val imageLoader = Coil.imageLoader(binding.generatedView.binding.generatedImage.context)
                        imageLoader.enqueue(
                            ImageRequest.Builder(
                                binding.generatedView.binding.generatedImage.context
                            )
                                .data(it.genImageId?.toOssUrlOrDefault())
                                .target(binding.generatedView.binding.generatedImage)
                                .build()
                        )

                        Coil.imageLoader(binding.generatedView.binding.originalImage.context).enqueue(
                            ImageRequest.Builder(
                                binding.generatedView.binding.originalImage.context
                            )
                                .data(it.orgImageId?.toOssUrlOrDefault())
                                .target(
                                    binding.generatedView.binding.originalImage
                                )
                                .transformations(
                                    RoundedCornersTransformation(
                                        7 * AppContext.context.resources.displayMetrics.density
                                    )
                                )
                                .build()
                        )

                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    vm.message.collect {
                        // Null or blank messages become null, and the text is then set to an empty
                        // string.
                        val value = it?.takeIf { it.isNotBlank() }
                        binding.generatedView.binding.textView.text = value?.first()?.lowercaseChar()
                            ?.let { c ->
                                when (c) {
                                    'a',
                                    'e',
                                    'i',
                                    'o',
                                    'u' -> {
                                        ResourceUtils.formatString(CareerStrings.pigeon_ai_career_desc_an, value)
                                    }
                                    else -> {
                                        ResourceUtils.formatString(CareerStrings.pigeon_ai_career_desc_a, value)
                                    }
                                }
                            }.orEmpty()
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // While claimed is false the image is masked. The mask display event is logged
                    // on every false emission, including the re-collection after each restart.
                    vm.claimed.collect {
                        if (!it) {
                            logEvent("/event/Genie/DreamBooth/ResultPage/ImageMask/Display", null)
                        }
                        val contentView = binding.generatedView
                        val masked = !it
                        contentView.binding.maskView.visibility = if (masked) View.VISIBLE else View.GONE
                        contentView.binding.originalImage.visibility = if (!masked) View.VISIBLE else View.GONE
                        if (masked) {
                            // Listeners are removed before cancel so that the old animator's end
                            // or cancel callbacks do not run against the new state.
                            contentView.animator?.removeAllListeners()
                            contentView.animator?.cancel()
                            val highlightView = contentView.binding.highlightView
                            // The highlight is stretched to full width before it becomes visible.
                            highlightView.layoutParams = highlightView.layoutParams.apply {
                                width = LayoutParams.MATCH_PARENT
                            }
                            contentView.binding.highlightView.visibility = View.VISIBLE
                            // pulse back and forth while the image is masked
                            val animator = ValueAnimator.ofFloat(1.0f, 1.25f)
                            // Scales scaleView between 1.0 and 1.25 over 1.5 seconds, reversing
                            // forever until the next emission cancels it.
                            animator.addUpdateListener {
                                val scale = it.animatedValue as Float
                                contentView.binding.scaleView.scaleX = scale
                                contentView.binding.scaleView.scaleY = scale
                            }
                            animator.repeatCount = ValueAnimator.INFINITE
                            animator.repeatMode = ValueAnimator.REVERSE
                            animator.duration = 1500L
                            animator.start()
                            contentView.animator = animator
                        } else if (contentView.masked == true) {
                            contentView.animator?.removeAllListeners()
                            contentView.animator?.cancel()
                            // fade the original image in when the mask is lifted
                            contentView.binding.originalImage.alpha = 0.0f
                            val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                            // The 0-to-1 value over 500ms is handed to
                            // ContentAnimatorUpdateListener, which receives the content view.
                            animator.addUpdateListener(ContentAnimatorUpdateListener(contentView))
                            animator.duration = 500L
                            animator.start()
                            contentView.animator = animator
                        } else {
                            contentView.binding.highlightView.visibility = View.GONE
                            contentView.animator?.cancel()
                        }
                        // Recorded so the next emission can tell a fresh unmask from a repeated
                        // unmasked value.
                        contentView.masked = masked
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    vm.coinCount.collect {
                        // Hidden for zero or negative counts, although the formatted text is still
                        // set.
                        binding.coinTipsView.visibility = if (it > 0) View.VISIBLE else View.GONE
                        binding.coinTipsView.text = ResourceUtils.formatString(
                            CareerStrings.pigeon_ai_career_result_coin_format, it
                        )
                    }
                }
            }

            // Collected on the view's lifecycleScope without repeatOnLifecycle, so states
            // are handled until the view is destroyed, even while it is stopped.
            viewLifecycleOwner.lifecycleScope.launch {
                vm.uiFlow.collect { state ->
                    when (state) {
                        is ResultUiState.AiCareerRemakeState -> {
                            // A new dialog is created for each emitted remake state.
                            val dialog = RemakeConfirmDialog(this@AiCareerResultFragment)
                            val canRemake = state.canRemake
                            val callback = RemakeConfirmAction(this@AiCareerResultFragment)
                            dialog.show()
                            dialog.binding.confirmBtn.isEnabled = canRemake
                            dialog.binding.descView.text = if (canRemake) {
                                ResourceUtils.getString(CareerStrings.pigeon_ai_career_remake_desc)
                            } else {
                                ResourceUtils.getString(CareerStrings.pigeon_ai_career_remake_coin_too_short)
                            }
                            // The dialog is dismissed before RemakeConfirmAction runs.
                            dialog.binding.confirmBtn.setOnClickListener(
                                View.OnClickListener { dialog.dismiss(); callback() }
                            )
                        }

                        ResultUiState.Idle -> {

                        }

                        ResultUiState.Loading -> {
                            // Launched on the fragment's lifecycleScope, not the view's, so the
                            // task keeps running if the view is destroyed while the fragment lives
                            // on.
                            lifecycleScope.launch {
                                CareerInitTask()()
                            }
                        }

                        // The safe cast returns null under any other parent, and nothing happens.
                        ResultUiState.Remake -> (parentFragment as? AiCareerFragment)?.showUpload()

                        is ResultUiState.RewardGranted -> {
                            // The reward model carries the granted coins and the share reward
                            // title, with the COMMON coin reward type.
                            RewardDialog(requireActivity(), 0, 2).apply {
                                rewardModel = RewardModel(state.coins,
                                    ResourceUtils.getString(CareerStrings.pigeon_ai_career_share_reward_title),
                                    CoinRewardType.COMMON.value)
                            }.show()
                        }

                        is ResultUiState.Share -> {
                            // Each Share state builds a new dialog that shares the single lazy
                            // shareListener. Its content is the original image id, the generated
                            // image id and the state's text.
                            val builder = ShareDialogBuilder(requireActivity())
                            builder.listener = shareListener
                            builder.enabled = true
                            builder.content = ShareContent(state.image.orgImageId,  state.image.genImageId, state.text)
                            builder.tintColor = Color.parseColor("#DD000000")
                            builder.show(null)
                        }
                    }
                }
            }
            // Logged once per view creation, after all collectors have been launched.
            logEvent("/event/Genie/DreamBooth/ResultPage/Display", null)
        }
    }

    /**
     * Tags each event with the current CareerSession task id, not the view model's taskId, and
     * with the given status. Display events pass null.
     */
    fun logEvent(pageKey: String, status: String?) {
        val tracker = FrogTracker.create()
        tracker.extra("activityId", CareerSession.taskId())
        tracker.extra("status", status)
        tracker.log(pageKey)
    }

}
