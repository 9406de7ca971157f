/*
 * Runs the story screen: a ViewPager of story pages whose sentences are spoken through a TTS
 * engine, with loading, first-run, share and play controls around it. The presenter drives the
 * screen by calling the GenieView methods here. Those methods edit the pager adapter's shared
 * state, which is the items list and the page views in viewsByKey keyed by pageId, and pass work
 * on to the TTS controller. initView installs the static TtsEngine2 provider, player and listener
 * and wires every control to the presenter, and onDestroyView undoes that. Most visibility setters
 * show a control only once contentViews is visible, which happens when the first-enter loading
 * finishes.
 */
package com.elmedor.pigeon.module.genie

import com.elmedor.pigeon.infra.storage.pref.PrefStore

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.configuration.Config
import com.elmedor.android.common.extension.FragmentViewBindingDelegate
import com.elmedor.android.common.extension.clipToCircle
import com.elmedor.android.common.extension.playLottie
import com.elmedor.android.common.extension.setMarginBottom
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.audio.sherpa.SherpaTtsEngine
import com.elmedor.audio.tts.TtsEngine2
import com.elmedor.audio.tts.player.YYAudioPlayer
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.share.ShareDialogBuilder
import com.elmedor.pigeon.infra.share.dialog.ShareDialogCallbacks
import com.elmedor.pigeon.infra.share.dialog.ShareMethod
import com.elmedor.pigeon.module.genie.databinding.PigeonGenieFragmentBinding
import com.elmedor.pigeon.module.genie.model.Event2
import com.elmedor.pigeon.module.genie.model.GeniePageItem
import com.elmedor.pigeon.module.genie.model.GeniePlayStatus
import com.elmedor.pigeon.module.genie.model.GenieStoryItem
import com.elmedor.pigeon.module.genie.model.GenieStoryStatus
import com.elmedor.pigeon.module.genie.model.SentenceItem
import com.elmedor.pigeon.module.genie.model.SentenceState
import com.elmedor.pigeon.module.genie.pager.GeniePagerItemView
import com.elmedor.pigeon.module.genie.pager.GenieStoryPagerAdapter
import com.elmedor.pigeon.module.genie.tts.GenieTtsController
import com.elmedor.pigeon.module.genie.tts.GenieTtsPresenter
import com.elmedor.pigeon.module.genie.tts.HighlightListener
import com.elmedor.pigeon.module.genie.model.GeniePageItemMapper
import com.elmedor.pigeon.module.genie.ui.GenieBgView
import com.elmedor.pigeon.module.genie.ui.GenieFirstEnterView
import com.elmedor.pigeon.module.genie.ui.GenieLoadStateView
import com.elmedor.pigeon.module.genie.ui.GenieNextBtn
import com.elmedor.pigeon.module.genie.ui.MarqueeView
import com.elmedor.pigeon.module.genie.ui.ShareStoryContent
import com.elmedor.pigeon.module.genie.ui.StoryLoadStateView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Serves as both the MVP view for the presenter and the highlight listener for the TTS engine, so
 * callbacks from both arrive on this one instance.
 */
class GenieFragment : BaseMVPFragment<GenieView, IGeniePresenter>(), GenieView,
    HighlightListener {
    /**
     * Created once and handed out by createPresenter, so the same presenter survives a view being
     * recreated.
     */
    private val presenterLazy by lazy<IGeniePresenter> { GeniePresenter() }
    /**
     * Returned by getTtsController; it is attached to this view in initView and detached in
     * onDestroyView.
     */
    private val ttsControllerLazy by lazy<GenieTtsController> { GenieTtsPresenter() }
    /**
     * Builds the binding by hand from the fragment's root view, so it can only be read after
     * onCreateView. Each child lookup throws with the resource name when that id is missing, and
     * the cast at the end throws when the root is not a ConstraintLayout.
     */
    private val _binding by FragmentViewBindingDelegate { fragment: Fragment ->
        val rootView = fragment.requireView()

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )

        val avatarView = requireChild<ImageView>(R.id.avatarView)
        val backImageView = requireChild<ImageView>(R.id.backImageView)
        val bottomMarqueeView = requireChild<MarqueeView>(R.id.bottomMarqueeView)
        val contentViews = requireChild<Group>(R.id.contentViews)
        val currentIndexView = requireChild<TextView>(R.id.currentIndexView)
        val defaultTitleView = requireChild<TextView>(R.id.defaultTitleView)
        val dynamicBgView = requireChild<GenieBgView>(R.id.dynamicBgView)
        val firstEnterView = requireChild<GenieFirstEnterView>(R.id.firstEnterView)
        val latestBtn = requireChild<TextView>(R.id.latestBtn)
        val loadStateView = requireChild<GenieLoadStateView>(R.id.loadStateView)
        val maskBgView = requireChild<View>(R.id.maskBgView)
        val nextBtn = requireChild<GenieNextBtn>(R.id.nextBtn)
        val nextIndexView = requireChild<TextView>(R.id.nextIndexView)
        val playBtn = requireChild<ImageView>(R.id.playBtn)
        val previousIndexView = requireChild<TextView>(R.id.previousIndexView)
        val reachLimitView = requireChild<TextView>(R.id.reachLimitView)
        val shareBtn = requireChild<ImageView>(R.id.shareBtn)
        val speedDownView = requireChild<View>(R.id.speedDownView)
        val speedUpView = requireChild<View>(R.id.speedUpView)
        val statusBarPaddingView = requireChild<View>(R.id.statusBarPaddingView)
        val storyLoadStatusView = requireChild<StoryLoadStateView>(R.id.storyLoadStatusView)
        val titleView = requireChild<TextView>(R.id.titleView)
        val viewPager = requireChild<ViewPager>(R.id.viewPager)
        PigeonGenieFragmentBinding(
            rootView as ConstraintLayout,
            avatarView, backImageView, bottomMarqueeView, contentViews, currentIndexView,
            defaultTitleView, dynamicBgView, firstEnterView, latestBtn, loadStateView,
            maskBgView, nextBtn, nextIndexView, playBtn, previousIndexView,
            reachLimitView, shareBtn, speedDownView, speedUpView, statusBarPaddingView,
            storyLoadStatusView, titleView, viewPager
        )
    }
    /**
     * Holds items, viewsByKey and currentStory, the shared state that most callbacks below read
     * and change.
     */
    private val pagerAdapterLazy by lazy { GenieStoryPagerAdapter() }
    private val mainHandlerLazy by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Being lazy, the same listener instance is kept across view recreations, so the one removed
     * in onDestroyView is the one added in initView.
     */
    private val ttsListenerLazy by lazy { GenieHighlightListener(this) }

    override fun createPresenter(): IGeniePresenter = presenterLazy

    override fun getTtsController(): GenieTtsController = ttsControllerLazy

    fun getPagerAdapter(): GenieStoryPagerAdapter = pagerAdapterLazy

    fun getBinding(): PigeonGenieFragmentBinding = _binding

    override fun getLayoutId(): Int = R.layout.pigeon_genie_fragment

    /**
     * Wires the view to the engine, the controller, the pager and the presenter; it runs again for
     * each new view.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Set up with each view, as onDestroyView tears it down. Fails fast when the fragment is
        // not attached yet
        val context = requireContext()
        val ttsListener = ttsListenerLazy
        // Keeps a provider that is already installed and only falls back to the Sherpa engine when
        // none is set.
        if (TtsEngine2.provider == null) {
            TtsEngine2.provider = SherpaTtsEngine
        }
        TtsEngine2.provider?.addModelStateListener(ttsListener)
        TtsEngine2.provider?.init(context, true)
        // A fresh player is made for each view; onDestroyView releases it and sets it back to
        // null.
        TtsEngine2.player = YYAudioPlayer()
        getTtsController().attachView(this)
        WindowUtils.setStatusBarPaddingViewHeight(getBinding().statusBarPaddingView)
        getBinding().viewPager.adapter = getPagerAdapter()
        getBinding().viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Passes the selected item to the presenter, or null when the position is past the end
            // of the list.
            override fun onPageSelected(position: Int) {
                presenter.onPageChanged(
                    getPagerAdapter().items.getOrNull(position),
                    position, getPagerAdapter().count
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Converts 50dp to pixels with the screen density, for example 50 × 2.75 = 137 px on a
        // density of 2.75.
        getBinding().playBtn.setMarginBottom(
            (50 * AppContext.context.resources.displayMetrics.density).toInt()
        )
        getBinding().bottomMarqueeView.setMarginBottom((0 * AppContext.context.resources.displayMetrics.density).toInt())
        getBinding().currentIndexView.clipToCircle()
        getBinding().storyLoadStatusView.setRetryListener { presenter.retry() }
        getBinding().nextBtn.setOnClickListener { presenter.onNextClick() }
        getBinding().playBtn.setOnClickListener { presenter.onPlayClick() }
        getBinding().backImageView.setOnClickListener { activity?.onBackPressed() }
        getBinding().latestBtn.setOnClickListener { presenter.onLatestClick() }
        getBinding().shareBtn.setOnClickListener { presenter.onShareClick() }
        // isFirstEnterShown reads a stored flag. When it is set, the compact load view is used;
        // otherwise the full first-enter view at 168 is shown instead, so only one of the two is
        // visible.
        getBinding().loadStateView.apply {
            visibility = if (isFirstEnterShown()) View.VISIBLE else View.GONE
        }
        getBinding().loadStateView.setRetryListener { presenter.retry() }
        getBinding().firstEnterView.apply {
            visibility = if (!isFirstEnterShown()) View.VISIBLE else View.GONE
        }
        getBinding().firstEnterView.retryListener = { presenter.retry() }
        // On hiding the first-enter view, the content is revealed before the presenter is told.
        getBinding().firstEnterView.firstEnterHideListener = {
            GenieShowContentAction(this)()
            presenter.onFirstEnterHide()
        }
        // Debug builds only. The mutable timestamp starts at the current time and is shared with
        // the long-click listener. The speed views consume their long clicks and do nothing else.
        if (Config.isDebug()) {
            val latestClickTime = Ref.LongRef().apply { element = System.currentTimeMillis() }
            getBinding().nextBtn.setOnLongClickListener(GenieLongClickListener(latestClickTime))
            getBinding().speedUpView.setOnLongClickListener {
                return@setOnLongClickListener true
            }
            getBinding().speedDownView.setOnLongClickListener {
                return@setOnLongClickListener true
            }
        }
        FrogTracker.create().log("/event/Odai/Display")
    }

    // Shows a toast a second later when the music volume is very low
    fun startVolumeCheck(): Job {
        // Runs in lifecycleScope, so the check is cancelled with the lifecycle; the returned Job
        // also allows cancelling it earlier.
        return lifecycleScope.launch {
            delay(1000L)
            val audioManager = AppContext.context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            // -1 means no AudioManager, which falls outside 0..4 and so shows no toast. Volumes 0
            // through 4 inclusive trigger it.
            val volume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: -1
            if (volume in 0..4) {
                ToastUtils.show(AppContext.context,
                    ResourceUtils.getString(R.string.pigeon_genie_volume_too_slow_toast), 1
                )
            }
        }
    }

    /**
     * Shows the share sheet in dark mode with a tinted background, carrying the title and the
     * story lines. Every callback is left empty, so nothing reacts to the dialog's events.
     */
    override fun showShareDialog(title: String?, story: List<String>) {
        val listener = object : ShareDialogCallbacks() {
            override fun onDialogAttached(dialog: Dialog?) {

            }

            override fun onDialogDismissed() {

            }

            override fun onCancelableChanged(cancelable: Boolean) {

            }

            override fun onShareMethodSelected(method: ShareMethod) {

            }
        }
        val context = requireContext()
        // parseColor reads this as #AARRGGBB, so DD is the alpha of a near-black tint.
        val backgroundColor = Color.parseColor("#DD010101")
        val dialog = ShareDialogBuilder(context)
        dialog.listener = listener
        dialog.tintColor = backgroundColor
        dialog.darkMode = true
        dialog.content = ShareStoryContent(title, story)
        dialog.show(null)
    }

    /**
     * FAILED shows the title and description, and LOADING shows only the spinning icon. Any other
     * status hides all three and cancels the spin.
     */
    override fun onStoryStatusChanged(status: GenieStoryStatus) {
        val view = getBinding().storyLoadStatusView
        view.binding.titleText.visibility = if (status == GenieStoryStatus.FAILED) View.VISIBLE else View.GONE
        view.binding.descText.visibility = if (status == GenieStoryStatus.FAILED) View.VISIBLE else View.GONE
        view.binding.iconImage.visibility = if (status == GenieStoryStatus.LOADING) View.VISIBLE else View.GONE
        if (status == GenieStoryStatus.LOADING) {
            val running = view.animator
            // A running spinner is left alone, so repeated LOADING calls do not stack animators.
            if (running == null || !running.isRunning) {
                val loadingAnimation = ValueAnimator.ofFloat(0f, 1f)
                loadingAnimation.addUpdateListener {
                    // Maps the 0..1 fraction to 0..360 degrees, one full turn every 2 seconds,
                    // repeated forever.
                    view.binding.iconImage.rotation = (it.animatedValue as Float) * 360f
                }
                loadingAnimation.duration = 2000L
                loadingAnimation.repeatCount = ValueAnimator.INFINITE
                loadingAnimation.start()
                view.animator = loadingAnimation
            }
        } else {
            view.animator?.cancel()
        }
    }

    /**
     * Numbers of zero or less show as blank, e.g. (0, 1, 2) gives "", "1", "2", so the first page
     * has no previous index.
     */
    override fun setIndexTexts(preItem: Int, curItem: Int, nextItem: Int) {
        getBinding().currentIndexView.text = curItem.takeIf { it > 0 }?.toString() ?: ""
        getBinding().previousIndexView.text = preItem.takeIf { it > 0 }?.toString() ?: ""
        getBinding().nextIndexView.text = nextItem.takeIf { it > 0 }?.toString() ?: ""
    }

    /**
     * Replaces every page with the given stories in order; stories the mapper turns into null are
     * dropped.
     */
    override fun setStoryList(storyList: List<GenieStoryItem>) {
        val adapter = getPagerAdapter()
        adapter.items.clear()
        for ((index, story) in storyList.withIndex()) {
            val oldId: Long
            val last = index == storyList.size - 1
            // The last story records the newest id and checks for a pending placeholder page
            val hasNewPending = if (last) {
                oldId = GeniePageItem.lastHistoryId
                GeniePageItem.lastHistoryId = story.id
                oldId != story.id && GeniePageItem.pendingPages[0L] != null
            } else false
            val item = GeniePageItemMapper.fromItem(story, !hasNewPending)
            if (item != null) {
                adapter.items.add(item)
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Adds older stories in front, skipping any pageId already present. Each one goes to index 0,
     * so [a, b] ends up as b, a, then the existing pages.
     */
    override fun prependStoryList(storyList: List<GenieStoryItem>) {
        val adapter = getPagerAdapter()
        for (story in storyList) {
            if (adapter.items.any { it.pageId == story.id }) {
                continue
            }
            val item = GeniePageItemMapper.fromItem(story, true)
            if (item != null) {
                adapter.items.add(0, item)
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Does nothing when the story already has a page. Otherwise it handles three cases: reuse the
     * placeholder page, defer to onStoryReady, or append a new page.
     */
    override fun onStoryStart(item: GenieStoryItem, isUserAction: Boolean) {
        val adapter = getPagerAdapter()
        var pageItem: GeniePageItem? = null
        if (adapter.items.none { it.pageId == item.id }) {
            // Reuse the placeholder page (id 0) for the started story
            val index = adapter.items.indexOfFirst { it.pageId == 0L }
            val pending = adapter.items.getOrNull(index)
            if (pending != null) {
                // Moves the placeholder's bound view from key 0 to the story id, so later lookups
                // by story id find the page on screen; key 0 is then cleared.
                adapter.viewsByKey.put(item.id, adapter.viewsByKey.get(pending.pageId))
                adapter.viewsByKey.put(pending.pageId, null)
                GeniePageItem.adoptPendingProgress(item.id)
                GeniePageItemMapper.applyStory(item, pending)
                adapter.items[index] = pending
            }
            // Cleared first, so only the deferred case below leaves a story waiting for
            // onStoryReady.
            adapter.currentStory = null
            if (pending != null) {
                pageItem = pending
                adapter.notifyDataSetChanged()
            } else if (!isUserAction) {
                adapter.currentStory = item
            } else {
                val created = GeniePageItemMapper.fromItem(item, false)
                if (created != null) {
                    adapter.items.add(created)
                    pageItem = created
                }
                adapter.notifyDataSetChanged()
            }
        }
        // Only the reused or newly created page is prepared; a deferred story is not prepared
        // here.
        pageItem?.let { getTtsController().prepareTopic(it, isUserAction) }
    }

    /**
     * Completes a deferred start. The held story's data is applied to the ready page, the page is
     * appended when its id is new, and the pager jumps to the last page.
     */
    override fun onStoryReady(item: GeniePageItem) {
        val adapter = getPagerAdapter()
        val current = adapter.currentStory
        if (current != null) {
            GeniePageItem.adoptPendingProgress(current.id)
            GeniePageItemMapper.applyStory(current, item)
        }
        adapter.currentStory = null
        if (adapter.items.none { it.pageId == item.pageId }) {
            adapter.items.add(item)
            adapter.notifyDataSetChanged()
        }
        setCurrentPage(
            if (getPagerAdapter().count > 0) {
                getPagerAdapter().count - 1
            } else {
                0
            }, true
        )
    }

    /**
     * Stops what is playing before the title switches to the new topic.
     */
    override fun onTopicChanged(item: GeniePageItem) {
        presenter.stopPlayback()
        getBinding().titleView.text = item.getDisplayTitle()
    }

    override fun playStory(item: GeniePageItem, isUserAction: Boolean) {
        presenter.playStory(item, isUserAction)
    }

    /**
     * The button icon follows the status: preparing or playing, paused, finished (restart). Other
     * statuses leave the icon unchanged.
     */
    override fun onPlayStatusChanged(storyId: Long, isPlaying: Boolean, status: GeniePlayStatus) {
        when (status) {
            GeniePlayStatus.PREPARING, GeniePlayStatus.PLAYING -> {
                getBinding().playBtn.setImageResource(R.drawable.pigeon_genie_playing_btn)
            }
            GeniePlayStatus.PAUSED -> {
                getBinding().playBtn.setImageResource(R.drawable.pigeon_genie_paused_btn)
            }
            GeniePlayStatus.FINISHED -> {
                getBinding().playBtn.setImageResource(R.drawable.pigeon_genie_restart_btn)
            }
            else -> {}
        }
        // The selected story's title: a new story's shows once its first sentence is spoken.
        getPagerAdapter().items.find { it.pageId == storyId }?.let { getBinding().titleView.text = it.getDisplayTitle() }
        // The presenter is told after the button and title have been updated.
        presenter.onPlayStatusChanged(isPlaying, status)
    }

    /**
     * Hidden whenever contentViews is not visible, even when visible is true.
     */
    override fun setNextVisible(visible: Boolean) {
        getBinding().nextBtn.visibility = if (visible && getBinding().contentViews.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * The play button mirrors the loading flag directly. The next button's pulse is cancelled on
     * every call.
     */
    override fun setNextEnabled(isLoading: Boolean) {
        getBinding().playBtn.isEnabled = !isLoading
        val nextBtn = getBinding().nextBtn
        nextBtn.animator?.cancel()
        val enabled = nextBtn.isEnabled
        val enable = !isLoading
        // Views are only switched when the enabled state really changes, so repeated calls with
        // the same flag do not restart the Lottie loop.
        if (enabled != enable) {
            nextBtn.isEnabled = enable
            nextBtn.binding.labelText.visibility = if (enable) View.VISIBLE else View.GONE
            nextBtn.binding.lottieView.visibility = if (isLoading) View.VISIBLE else View.GONE
            if (isLoading) {
                // -1 makes the loading animation loop until it is cancelled in the other branch.
                nextBtn.binding.lottieView.repeatCount = -1
                nextBtn.binding.lottieView.playLottie("lottie/loading/next/data.json")
            } else {
                nextBtn.binding.lottieView.cancelAnimation()
            }
        }
    }

    /**
     * Starts an endless pulse that only redraws the button every frame on an 800 ms cycle; a
     * running pulse is reused. setNextEnabled cancels it.
     */
    override fun showNextButtonAnimation() {
        val nextBtn = getBinding().nextBtn
        val running = nextBtn.animator
        if (running == null || !running.isRunning) {
            val timeMovedAnimation = ValueAnimator.ofFloat(0f, 1f)
            timeMovedAnimation.addUpdateListener {
                nextBtn.invalidate()
            }
            timeMovedAnimation.repeatCount = ValueAnimator.INFINITE
            timeMovedAnimation.duration = 800
            timeMovedAnimation.start()
            nextBtn.animator = timeMovedAnimation
        }
    }

    /**
     * Drives the first-enter progress from an event. When the stored flag is set, the compact load
     * view handles the event; otherwise the event goes to the full first-enter view. Either way
     * the background is updated at the end.
     */
    override fun onFirstEnterStatusChanged(event: Event2) {
        val shown = isFirstEnterShown()
        if (shown) {
            val loadStateView = getBinding().loadStateView
            // An empty event hides the load view; a text event shows an error and a point event
            // shows progress.
            loadStateView.visibility = if (event != Event2.EmptyEvent.instance) View.VISIBLE else View.GONE
            if (event is Event2.TextEvent) {
                loadStateView.binding.errorView.errorText.setText(event.text)
            }
            if (event is Event2.PointEvent) {
                val progress = event.x
                val total = event.y
                loadStateView.binding.progressBinding.progressView.setProgress(progress)
                // x is a 0..1 fraction shown as a percentage, so 0.42 is formatted with 42. A
                // positive y picks the downloading text over the loading text, and zero progress
                // shows no text.
                loadStateView.binding.progressBinding.titleText.text = if (progress <= 0f) {
                    ""
                } else if (total > 0f) {
                    ResourceUtils.getFormattedString(R.string.pigeon_genie_downloading_format, progress * 100)
                } else {
                    ResourceUtils.getFormattedString(R.string.pigeon_genie_loading_format, progress * 100)
                }
                // Starts the loop only on the first point event, so later events just update the
                // progress.
                if (!loadStateView.loading) {
                    loadStateView.binding.progressBinding.lottieView.repeatCount = -1
                    loadStateView.binding.progressBinding.lottieView.playLottie(
                        "lottie/loading/page/data.json", "lottie/loading/page/images"
                    )
                }
                loadStateView.loading = true
            } else {
                loadStateView.binding.progressBinding.lottieView.cancelAnimation()
                loadStateView.loading = false
            }
            // Child 1 is the error page and child 0 is the progress page; an empty event keeps the
            // current page.
            when (event) {
                is Event2.TextEvent -> loadStateView.displayedChild = 1
                is Event2.PointEvent -> loadStateView.displayedChild = 0
                is Event2.EmptyEvent -> {}
            }
            // This runs before the background visibility is updated below, so it compares the old
            // state with the new one. It fires only on a change, for example a visible background
            // followed by an empty event, and then reveals the content, tells the presenter and
            // starts the volume check.
            if ((getBinding().dynamicBgView.visibility == View.VISIBLE) != (event != Event2.EmptyEvent.instance)) {
                getBinding().contentViews.visibility = View.VISIBLE
                presenter.onFirstEnterShown()
                startVolumeCheck()
            }
        } else {
            getBinding().firstEnterView.showState(event)
        }
        getBinding().dynamicBgView.visibility = if (event == Event2.EmptyEvent.instance) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * visibilityChanged holds whether the view was already visible before this call. The display
     * event is therefore logged only when the view goes from hidden to visible.
     */
    override fun setReachLimitVisible(visible: Boolean) {
        val visibilityChanged = getBinding().reachLimitView.visibility == View.VISIBLE
        getBinding().reachLimitView.visibility = if (visible && getBinding().contentViews.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        if (!visibilityChanged && getBinding().reachLimitView.visibility == View.VISIBLE) {
            FrogTracker.create().log("/event/Odai/ReachLimit/Display")
        }
    }

    /**
     * The load status view and the play button swap places, and both need contentViews to be
     * visible. A hidden play button becomes INVISIBLE, keeping its layout space, instead of GONE.
     */
    override fun setControlsVisible(visible: Boolean) {
        getBinding().storyLoadStatusView.visibility = if (visible && getBinding().contentViews.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        getBinding().playBtn.visibility = if (!visible && getBinding().contentViews.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }

    /**
     * The marquee is started or paused by the flag alone, even while contentViews hides it.
     */
    override fun setShareVisible(visible: Boolean) {
        getBinding().bottomMarqueeView.visibility = if (visible && getBinding().contentViews.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        if (visible) {
            getBinding().bottomMarqueeView.startOrResume()
        } else {
            getBinding().bottomMarqueeView.pause2()
        }
    }

    override fun setHelpVisible(visible: Boolean) {
        getBinding().latestBtn.visibility = if (visible && getBinding().contentViews.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Also tells the presenter directly, because ViewPager does not fire onPageSelected when the
     * position is already the current one.
     */
    fun setCurrentPage(position: Int, smoothScroll: Boolean) {
        getBinding().viewPager.setCurrentItem(position, smoothScroll)
        presenter.onPageChanged(
            getPagerAdapter().items.getOrNull(position),
            position,
            getPagerAdapter().count
        )
    }

    /**
     * Goes to the last page, the same target onStoryReady uses; it does nothing on an empty
     * adapter.
     */
    override fun goToPreviousPage(smoothScroll: Boolean) {
        if (getPagerAdapter().count > 0) {
            setCurrentPage(getPagerAdapter().count - 1, smoothScroll)
        }
    }

    override fun shouldShowFirstEnter(): Boolean = !isFirstEnterShown()

    /**
     * Only for a live page, not a history page, whose view is bound. It only changes a sentence
     * that is already waiting, setting it to WAITING or WAITING_PAUSED by visibility.
     */
    override fun onSentenceWaiting(pageId: Long, sentenceIndex: Int, isVisible: Boolean) {
        val adapter = getPagerAdapter()
        val pageItem = adapter.items.find { it.pageId == pageId }
        if (pageItem != null && !pageItem.historyStory) {
            val pageView = adapter.viewsByKey.get(pageId) as GeniePagerItemView? ?: return
            val item = pageView.findItemByPosition(sentenceIndex)
            if (item != null && item.state.waiting()) {
                item.state = if (isVisible) {
                    SentenceState.WAITING
                } else {
                    SentenceState.WAITING_PAUSED
                }
                pageView.replaceItem(item, 1)
            }
        }
    }

    /**
     * Adds the waiting sentence at that index to a live page's view; pages without a bound view
     * are skipped.
     */
    override fun onPlayProgress(pageId: Long, sentenceIndex: Int) {
        val adapter = getPagerAdapter()
        val pageItem = adapter.items.find { it.pageId == pageId }
        if (pageItem != null && !pageItem.historyStory) {
            val pageView = adapter.viewsByKey.get(pageId) as GeniePagerItemView?
            pageView?.addWaitingSentence(pageItem, sentenceIndex)
        }
    }

    /**
     * Drops the page view's items that come before the updated sentence; nothing happens when the
     * page has no view.
     */
    override fun onSentenceUpdated(pageId: Long, sentence: SentenceItem) {
        val pageView = getPagerAdapter().viewsByKey.get(pageId) as GeniePagerItemView?
        pageView?.removeItemsBefore(sentence)
    }

    override fun onTextInput(text: String) {
        getTtsController().setPendingHint(text)
    }

    override fun onStoryPlayRequest(item: GeniePageItem) {
        presenter.onStoryPlayRequest(item)
    }

    /**
     * Unknown pages are ignored. The view then switches to history mode when needed and refreshes
     * the sentence at that index.
     */
    override fun onPlayPointSentence(pageId: Long, sentenceIndex: Int) {
        val adapter = getPagerAdapter()
        val pageItem = adapter.items.find { it.pageId == pageId } ?: return
        // On the shown page a story that plays goes on from here: the controller plays what is due next.
        if (pageItem.status.playing() && pageItem.progress != null) getTtsController().resumePlayback()
        val pageView = adapter.viewsByKey.get(pageId) as GeniePagerItemView? ?: return
        pageView.historyMode = pageItem.historyStory
        val sentenceItem = pageView.findItemByPosition(sentenceIndex)
        if (sentenceItem != null) {
            pageView.replaceItem(sentenceItem, 1)
        }
    }

    /**
     * The old page's sentence items are saved into its item before the new page's title and topic
     * take over. An index outside the list yields a null title and no topic change.
     */
    override fun onPageChangedTo(oldIndex: Int, newIndex: Int) {
        val adapter = getPagerAdapter()
        val oldItem = adapter.items.getOrNull(oldIndex)
        if (oldItem != null) {
            val oldView = adapter.viewsByKey.get(oldItem.pageId) as GeniePagerItemView?
            oldView?.saveItems(oldItem)
        }
        val newItem = adapter.items.getOrNull(newIndex)
        getBinding().titleView.text = newItem?.getDisplayTitle()
        if (newItem != null) {
            getTtsController().onTopicSelected(newItem)
        }
    }

    /**
     * Every live page other than the active one gets a progress record. A bound view is redrawn
     * from it; an unbound page instead stores its subtitle split into chunks as a single sentence
     * group.
     */
    override fun stopOtherStories(activeItemId: Long) {
        val adapter = getPagerAdapter()
        adapter.items.forEach {
            if (it.pageId != activeItemId && !it.historyStory) {
                it.ensureProgress()
                val itemView = adapter.viewsByKey.get(it.pageId) as GeniePagerItemView?
                if (itemView != null) {
                    itemView.applyState(it)
                } else {
                    it.generateSentences = listOf(GeniePageItemMapper.splitChunks(it.subtitle))
                }
            }
        }
    }

    /**
     * A paused story gets a hint prepared by the controller.
     */
    override fun onStoryPause(item: GeniePageItem) {
        getTtsController().prepareHint(item)
    }

    /**
     * Tears down in reverse of initView: detach the controller, release and clear the static
     * player, reset the request id, and remove the same listener instance. The adapter is emptied
     * so no stale views or pages carry over to the next view, and super runs last.
     */
    override fun onDestroyView() {
        getTtsController().detachView(this)
        val ttsListener = ttsListenerLazy
        TtsEngine2.player?.release()
        TtsEngine2.player = null
        TtsEngine2.currentRequestId = -1L
        TtsEngine2.provider?.removeModelStateListener(ttsListener)
        val adapter = getPagerAdapter()
        adapter.viewsByKey.clear()
        adapter.items.clear()
        super.onDestroyView()
    }

    /** Back stops the presenter's loading and sending; the activity then closes the screen. */
    override fun onBackPressed(): Boolean {
        // Returns false so the back press is not consumed here.
        GenieBackAction(this)()
        return false
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the status bar style holds when returning to this screen.
        WindowUtils.setStatusBarStyle(requireActivity().window, 0)
    }

    companion object {
        /**
         * False until the stored flag has been written, so on a first run the full first-enter
         * view is used.
         */
        fun isFirstEnterShown(): Boolean =
            PrefStore.getInstance().getBoolean("GeniePresenter_shown_first_enter_content", false)
    }
}
