/*
 * Runs the screen where the user supplies one photo before continuing, and turns a chosen image
 * into a detection run in the view model. onCreateView binds every child view by id or fails.
 * onViewCreated then starts collectors for four view-model flows and wires debounced buttons that
 * forward to the view model or to listeners. Popup events from the view model open the image-fetch
 * route or a dialog. The route's result returns through onActivityResult, which hands the picked
 * path to detectPhoto, and detection output flows back through the same collectors to redraw the
 * page.
 */
package com.elmedor.pigeon.module.ai.career.upload

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieDrawable
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.extension.RouteBuilder
import com.elmedor.android.common.extension.doOnBottomInset
import com.elmedor.android.common.extension.playLottie
import com.elmedor.android.common.extension.setRoundCorner
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.widget.dialog.ActionSheetDialog
import com.elmedor.pigeon.module.ai.career.CareerDrawableIds
import com.elmedor.pigeon.module.ai.career.CareerLayouts
import com.elmedor.pigeon.module.ai.career.CareerSession
import com.elmedor.pigeon.module.ai.career.CareerStrings
import com.elmedor.pigeon.module.ai.career.CareerViewIds
import com.elmedor.pigeon.module.ai.career.databinding.UploadDemoBinding
import com.elmedor.pigeon.module.ai.career.upload.gender.FemaleClickListener
import com.elmedor.pigeon.module.ai.career.upload.gender.GenderSelectDialog
import com.elmedor.pigeon.module.ai.career.upload.gender.MaleClickListener
import com.elmedor.pigeon.module.ai.career.upload.models.PhotoContent
import com.elmedor.pigeon.module.ai.career.upload.models.PhotoState
import com.elmedor.pigeon.module.ai.career.upload.models.PopupState
import com.elmedor.pigeon.module.ai.career.upload.ui.UploadDemoView
import com.elmedor.pigeon.module.ai.career.upload.ui.UploadPhotoItemView
import com.elmedor.pigeon.module.imageviewer.base.model.ImageFetchType
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The nested collectors all read binding through this fragment, so they must only run after
 * onCreateView has assigned it.
 */
internal class AiCareerUploadFragment : BaseFragment() {
    private lateinit var binding: UploadDemoBinding
    /**
     * Built directly on first access rather than through a provider, so it lives exactly as long
     * as this fragment instance. onDestroy cancels its scope by hand.
     */
    val viewModel: CareerUploadViewModel by lazy {
        CareerUploadViewModel()
    }
    /**
     * Read once, on first use, from the session's current details, and cached from then on. A
     * missing details object yields 0, which hides the coin tip even for a valid photo.
     */
    val coinFeeLazy = lazy {
        CareerSession.currentDetails?.coinFeeForNextGen ?: 0
    }

    /**
     * onCreateView inflates this same layout itself, so this value matters only to callers of
     * getLayoutId in the base class.
     */
    override fun getLayoutId(): Int = CareerLayouts.pigeon_upload_photos_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ResetHelperTask is passed as the coroutine body and runs in the view model's scope, not
        // the view's.
        viewModel.viewModelScope.launch(block = ResetHelperTask())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the container only supplies layout params.
        val view = inflater.inflate(CareerLayouts.pigeon_upload_photos_fragment, container, false)

        // Every child view is required; the id of the first missing one is reported
        var missingId = CareerViewIds.albumBtn
        // run is inline, so each return@run leaves only this block and falls through to the throw
        // below. The return at the end leaves onCreateView itself.
        run {
            val albumBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = CareerViewIds.coinTipsView
            val coinTipsView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = CareerViewIds.continueBtn
            val continueBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = CareerViewIds.descView
            val descView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = CareerViewIds.detectDescView
            val detectDescView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = CareerViewIds.guide1View
            val guide1View = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = CareerViewIds.guide2View
            val guide2View = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = CareerViewIds.guide3View
            val guide3View = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = CareerViewIds.guide4View
            val guide4View = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = CareerViewIds.negativeDemoView
            val negativeDemoView = ViewBindings.findChildViewById<UploadDemoView>(view, missingId) ?: return@run
            missingId = CareerViewIds.noValidViews
            val noValidViews = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run
            missingId = CareerViewIds.photoView
            val photoView = ViewBindings.findChildViewById<UploadPhotoItemView>(view, missingId) ?: return@run
            missingId = CareerViewIds.positiveDemoView
            val positiveDemoView = ViewBindings.findChildViewById<UploadDemoView>(view, missingId) ?: return@run
            missingId = CareerViewIds.statusBarPaddingView
            val statusBarPaddingView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = CareerViewIds.takePhotosBtn
            val takePhotosBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = CareerViewIds.titleView
            val titleView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = CareerViewIds.validViews
            val validViews = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run

            // The root view is cast without a check, so a root that is not a ConstraintLayout
            // fails here with a ClassCastException rather than the message below.
            val layout = view as ConstraintLayout
            binding = UploadDemoBinding(
                layout,
                albumBtn, coinTipsView, continueBtn, descView, detectDescView,
                guide1View, guide2View, guide3View, guide4View, negativeDemoView,
                noValidViews, photoView, positiveDemoView, statusBarPaddingView, takePhotosBtn,
                titleView, validViews
            )
            return layout
        }
        // This is reached only when a lookup failed; getResourceName turns the stored id into its
        // full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Launched in the view model's scope, which outlives the view, so this work still runs
        // after the view is torn down; NonCancellable, so cancelling that scope in onDestroy
        // does not stop it.
        viewModel.viewModelScope.launch(NonCancellable, block = RunHelperTask())
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any launch on viewModelScope, such as one from onActivityResult, starts
        // already cancelled.
        viewModel.viewModelScope.cancel()
    }

    override fun onResume() {
        super.onResume()
        WindowUtils.setStatusBarStyle(requireActivity().window, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected in the view's scope with no STARTED gate, unlike the flows below. Popups
        // stop arriving when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each PopupState value is handled once per emission by UploadEventEmitter, which may
            // start routes or show dialogs.
            viewModel.popupState.collect(UploadEventEmitter(this@AiCareerUploadFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            this@AiCareerUploadFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle restarts collection each time the fragment reaches STARTED and
                // cancels it below that, so UI updates pause while the page is stopped.
                viewModel.uploadState.collect(
                    UploadStateEmitter(this@AiCareerUploadFragment)
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            this@AiCareerUploadFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.photoState.collect(PhotoStateEmitter(this@AiCareerUploadFragment))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            this@AiCareerUploadFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.canSubmit.collect(ValidFlagEmitter(this@AiCareerUploadFragment))
            }
        }

        binding.run {
            // Converts 16dp to pixels; for example, a density of 2.75 gives a 44px corner radius.
            photoView.setRoundCorner(AppContext.context.resources.displayMetrics.density * 16f)

            // Every button is wrapped with the same one-second debounce, so double taps reach the
            // view model or the routing code once.
            continueBtn.setOnClickListener(
                DebouncedClickListener(1000L, AiCareerClickListener(this@AiCareerUploadFragment, 0), continueBtn)
            )
            photoView.setOnClickListener(
                DebouncedClickListener(1000L, View.OnClickListener { viewModel.onPhotoClick() }, photoView)
            )
            takePhotosBtn.setOnClickListener(
                DebouncedClickListener(1000L, CameraClickListener(this@AiCareerUploadFragment), takePhotosBtn)
            )
            albumBtn.setOnClickListener(
                DebouncedClickListener(1000L, View.OnClickListener { viewModel.onAlbumClick() }, albumBtn)
            )

            // Keeps at least 10dp below the last guide view. At density 3 that is 30px: an inset
            // of 20 becomes 30, while an inset of 48 stays 48.
            guide4View.doOnBottomInset { v, paddingBottom ->
                v.setPadding(
                    v.paddingLeft, v.paddingTop, v.paddingRight, maxOf((10 * AppContext.context.resources.displayMetrics.density).toInt(), paddingBottom)
                )
            }

            WindowUtils.setStatusBarPaddingViewHeight(statusBarPaddingView)

            // Uses the cached fee, so the text shows the fee as it was when coinFeeLazy was first
            // read.
            coinTipsView.text = ResourceUtils.getFormattedString(
                CareerStrings.pigeon_ai_career_upload_coin_format,
                coinFeeLazy.value
            )
        }

        // Logged on every view creation, so returning from the back stack logs the display again.
        FrogTracker.create().log("/event/Genie/DreamBooth/UploadPage/Display")
    }

    /**
     * The request code placed in the extras must match the check in onActivityResult, otherwise
     * the picked image is ignored.
     */
    internal fun openImageFetch(source: ImageFetchType) {
        val route = RouteBuilder
            .build("pigeon/image/fetch?type=${source.desc}&front=true")

        val extra = Bundle()
        // The router reads the request code from this extras key; 1005 is the value
        // onActivityResult filters on.
        extra.putInt("com.elmedor.android.common.router.REQUEST_CODE", 1005)

        UriRouterRegistry.route(this, route, extra)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for other request codes, cancelled picks and empty intents are all dropped
        // silently.
        if (requestCode != 1005 || resultCode != Activity.RESULT_OK || data == null) {
            return
        }

        // A result without a path is ignored; the type extra may be null and is passed through as
        // is.
        val localPath = data.getStringExtra("local_fetched_image_uri") ?: return
        viewModel.run {
            val type = data.getStringExtra("local_fetched_image_type")
            // Cancelling the previous job first means a quick second pick replaces an unfinished
            // detection instead of running alongside it.
            detectJob?.cancel()
            detectJob = viewModelScope.launch {
                detectPhoto(localPath, type)
            }
        }
    }

    // Ignores clicks that arrive within [interval] ms of the last handled one
    private class DebouncedClickListener(
        private val interval: Long,
        private val listener: View.OnClickListener,
        private val target: View
    ) : View.OnClickListener {
        /**
         * Starts at 0 and elapsedRealtime counts from boot, so the first click always passes in
         * practice.
         */
        private var lastClickTime = 0L

        /**
         * Example with a 1000ms interval: a click at 5000 is handled, one at 5600 is dropped (600
         * < 1000), and one at 6100 is handled. Dropped clicks do not move lastClickTime, so
         * repeated taps cannot extend the quiet window.
         */
        override fun onClick(view: View) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (elapsedRealtime - lastClickTime < interval) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()
            // The wrapped listener receives the target given at construction, not the view passed
            // to onClick.
            listener.onClick(target)
        }
    }

    /**
     * Redraws the photo tile from each PhotoContent. Every emission sets cover, icon, loading and
     * image again, so the tile mirrors the latest value alone.
     */
    private class UploadStateEmitter(
        private val fragment: AiCareerUploadFragment
    ) : FlowCollector<PhotoContent> {
        override suspend fun emit(value: PhotoContent) {
            val itemView = fragment.binding.photoView

            itemView.binding.coverView.setVisibility(if (value.showCover) View.VISIBLE else View.GONE)

            itemView.binding.iconView
                .setVisibility(
                    if (value.defaultIcon != null) View.VISIBLE
                    else View.GONE
                )
            // defaultIcon has three states: null hides the icon (handled above), true shows the
            // default drawable and false shows the add drawable.
            value.defaultIcon?.run {
                if (this) {
                    itemView.binding.iconView.setImageResource(CareerDrawableIds.pigeon_upload_content_default)
                } else {
                    itemView.binding.iconView.setImageResource(CareerDrawableIds.pigeon_upload_content_add)
                }
            }

            itemView.binding.loadingView.setVisibility(
                if (value.showLoading) View.VISIBLE
                else View.GONE
            )

            // The Lottie animation is set to loop forever and started only while loading is shown;
            // hiding the view is the only change made when loading ends.
            if (value.showLoading) {
                itemView.binding.loadingView.setRepeatCount(LottieDrawable.INFINITE)
                itemView.binding.loadingView.playLottie("lotties/upload_loading/data.json")
            }

            // The image is set on every emission, together with the face rectangle from the same
            // value.
            itemView.binding.imageView.setImageUrl(
                value.imageUri,
                value.faceRect
            )
        }
    }

    /**
     * Switches the page between its valid and not-valid layouts according to the detection result.
     */
    private class PhotoStateEmitter(private val fragment: AiCareerUploadFragment) : FlowCollector<PhotoState> {
        override suspend fun emit(value: PhotoState) {
            fragment.binding.run {
                // Only RESULT_VALID counts as valid; every other PhotoState shows the not-valid
                // group and the before-upload text.
                val validResult = value == PhotoState.RESULT_VALID

                validViews.setVisibility(if (validResult) View.VISIBLE else View.GONE)
                noValidViews.setVisibility(if (validResult) View.GONE else View.VISIBLE)
                // The coin tip needs both a valid photo and a positive fee; for example, a valid
                // result with a fee of 0 still hides it.
                coinTipsView.setVisibility(
                    if (validResult && fragment.coinFeeLazy.value > 0) View.VISIBLE
                    else View.GONE
                )

                descView.text = if (value == PhotoState.RESULT_VALID) {
                    ResourceUtils.getString(CareerStrings.pigeon_ai_career_after_upload_desc)
                } else {
                    ResourceUtils.getString(CareerStrings.pigeon_ai_career_before_upload_desc)
                }

                // Each state supplies its own detection text through desc().
                detectDescView.text = value.desc()
            }

        }
    }

    /**
     * The continue button is enabled exactly while the latest canSubmit value is true.
     */
    private class ValidFlagEmitter(private val fragment: AiCareerUploadFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            fragment.binding.continueBtn.isEnabled = value
        }

    }

    /**
     * Turns each popup event into a navigation or a dialog, acting once for every value received.
     */
    private class UploadEventEmitter(val fragment: AiCareerUploadFragment) : FlowCollector<PopupState> {
        override suspend fun emit(value: PopupState) {
            when (value) {
                // The hidden state needs no action, because nothing is shown by this collector
                // that would have to be closed.
                PopupState.HiddenState -> Unit

                is PopupState.PickImages -> {
                    fragment.openImageFetch(ImageFetchType.PICK_IMAGES)
                }

                is PopupState.TakePhotos -> {
                    fragment.openImageFetch(ImageFetchType.TAKE_PHOTOS)
                }

                is PopupState.ChooseSource -> {
                    // Skipped when the fragment has no context, for example when it is detached,
                    // so no sheet is shown then.
                    fragment.context?.run {
                        ActionSheetDialog(this).apply {
                            addItem(
                                ResourceUtils.getString(CareerStrings.pigeon_ai_career_take_photos),
                                TakePhotosAction(fragment)
                            )
                            addItem(
                                ResourceUtils.getString(CareerStrings.pigeon_ai_career_album),
                                PickImagesAction(fragment)
                            )
                            // The sheet is anchored to the fragment's root view, which may be null
                            // if the view is gone.
                            show(fragment.view)
                        }
                    }
                }

                is PopupState.ShownState -> {
                    val dialog = GenderSelectDialog(fragment, 0, 2)
                    val clickHandler = GenderSelectHandler(fragment)
                    // The female and male click listeners are attached only after show(), and both
                    // share one GenderSelectHandler bound to this fragment.
                    dialog.show()
                    dialog.run {
                        this.contentBinding.femaleView.setOnClickListener(FemaleClickListener(dialog, clickHandler))
                        this.contentBinding.maleView.setOnClickListener(MaleClickListener(dialog, clickHandler))
                    }
                }
            }
        }
    }
}
