/*
 * Shows a non-cancelable dialog that walks the user through a list of profile items one at a time,
 * sliding each item's view into the content container. showItems stores the list, registers the
 * keyboard listener and shows the dialog, and onStart then builds the view for the current index.
 * Item views report back through the delegate methods: they either submit a value through the
 * callback, skip, or open the avatar editor. The submit and skip paths end in advanceOrFinish,
 * which shows the next index or, after the last item, completes and dismisses.
 */
package com.elmedor.pigeon.usercollect

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.updatePadding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.extension.dismissAllowingStateLoss
import com.elmedor.android.common.extension.doOnBottomInset
import com.elmedor.android.common.extension.hideSoftInput
import com.elmedor.android.common.extension.toRouterUri
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AssertUtil
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.common.log.Logger
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.material.MaterialDismissListener
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.usercollect.databinding.TutorUserInfoCollectDialogBinding
import com.elmedor.pigeon.usercollect.model.UserInfoCollectFrom
import com.elmedor.pigeon.usercollect.model.UserInfoItem
import com.elmedor.pigeon.usercollect.model.UserInfoType
import com.elmedor.pigeon.usercollect.ui.UserAvatarView
import com.elmedor.pigeon.usercollect.ui.UserInfoView
import com.elmedor.pigeon.usercollect.ui.UserInfoViewDelegate
import com.elmedor.pigeon.usercollect.ui.input.AlternateNumberInputView
import com.elmedor.pigeon.usercollect.ui.input.NicknameInputView
import com.elmedor.pigeon.usercollect.ui.input.UserInfoInputView
import com.elmedor.pigeon.usercollect.ui.select.BoardSelectView
import com.elmedor.pigeon.usercollect.ui.select.StateSelectView
import kotlinx.coroutines.launch

class UserInfoCollectDialog(
    private val fragment: BaseFragment,
    themeResId: Int = android.R.style.Theme_Translucent_NoTitleBar,
    private val callback: UserCollectCallback,
    private val source: UserInfoCollectFrom,
) : Dialog(fragment.requireContext(), themeResId), UserInfoViewDelegate, UserCollectView {

    /**
     * The instance is lazy, so one listener is created; showItems adds this same object, and it
     * removes itself from the same observer.
     */
    val layoutListener by lazy {
        KeyboardLayoutListener(this)
    }

    /**
     * The view is inflated on first access, and onCreate, showItems and the keyboard listener all
     * share this one inflation.
     */
    val binding by lazy {
        TutorUserInfoCollectDialogBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * This stays null until showItems gets a non-empty list; lookups use getOrNull(currentIndex),
     * so a null list or an out-of-range index does nothing.
     */
    private var items: List<UserInfoItem>? = null
    private var currentIndex: Int = 0
    /**
     * This is set once any item is submitted successfully, and advanceOrFinish uses it to decide
     * whether the user service is reset before completing.
     */
    private var submitSucceeded = false
    /**
     * This holds the dismiss animation started by dismiss, so a later dismiss or the fragment's
     * destruction can cancel it.
     */
    @JvmField
    var currentAnimator: Animator? = null

    init {
        // Back presses and outside touches cannot close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        WindowUtils.setupDialogWindow(window)

        // When the host fragment is destroyed, the window closes at once without the fade
        // animation.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cancelAnimatorsAndDismiss()
            }
        })
    }

    override fun onDialogSubmitBtnClick() {
        items?.getOrNull(currentIndex)?.let {
            trackEvent("/click/UserInfoDialog/SubmitBtn", it.type)
        }

        // Both buttons log the SubmitBtn event for the current item and route to the avatar
        // editor; they differ only in srcType, which is 1001 here and 1002 for skip.
        openAvatarEditor(1001)
    }

    override fun onSkipBtnClick() {
        items?.getOrNull(currentIndex)?.let {
            trackEvent("/click/UserInfoDialog/SubmitBtn", it.type)
        }

        openAvatarEditor(1002)
    }

    override fun setVisible(isHideAvatar: Boolean) {
        // A true argument counts the current item as successfully submitted; in both cases the
        // dialog moves on.
        if (isHideAvatar) {
            submitSucceeded = true
            items?.getOrNull(currentIndex)?.let {
                trackEvent("/event/UserInfoDialog/SubmitSuccess", it.type)
            }
        }

        advanceOrFinish()
    }

    override fun onUserInfoInputFinished(value: String, callback: ((String) -> Unit)?) {
        val item = items?.getOrNull(currentIndex) ?: return
        Logger.tag("UserInfoCollectDialog")
        Logger.d("onNextBtnClick item=${item}, value=${value}")
        // A blank value, or one equal to the item's current value, is treated as a skip and
        // nothing is submitted.
        if (value.isBlank() || item.value == value) {
            trackEvent("/click/UserInfoDialog/SkipBtn", item.type)
            advanceOrFinish()
            return
        }

        trackEvent("/click/UserInfoDialog/SubmitBtn", item.type)
        this.callback.collectUserInfo(item.type, value) {
            // The result string goes to the view's callback first; the dialog advances only when
            // the result is blank.
            callback?.invoke(it)
            // a non-blank result means the submission failed
            if (it.isNotBlank()) {
                return@collectUserInfo
            }

            submitSucceeded = true
            // 提交成功后立即上报
            Logger.tag("UserInfoCollectDialog")
            Logger.d("submitSuccess item=${item.type}, value=${value}")
            trackEvent("/event/UserInfoDialog/SubmitSuccess", item.type)
            advanceOrFinish()
        }
    }

    override fun onCloseBtnClick() {
        dismiss()
    }

    override fun dismiss() {
        // 移除动画监听并取消当前动画
        currentAnimator?.removeAllListeners()
        currentAnimator?.cancel()

        val startTranslation = binding.contentContainer.translationY
        // This is the container height minus its current offset; for example, a height of 600 with
        // translationY 100 gives 500.
        val endTranslation = binding.contentContainer.height - startTranslation
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener(FadeAnimationListener(this, this@UserInfoCollectDialog, startTranslation, endTranslation))
            // The window actually closes only when the 300 ms fade ends.
            addListener(EndCallbackListener {
                super.dismiss()
            })
        }

        animator.start()
        currentAnimator = animator
    }

    override fun showUserInfoInput(type: UserInfoType, value: String?) {
        val currentItem = items?.getOrNull(currentIndex) ?: return
        if (type != currentItem.type) {
            return
        }

        // Index 0 is the view added earliest, so during a slide it is the outgoing view.
        val currentView = binding.contentContainer.getChildAt(0) as? UserInfoView
        currentView?.setValue(value)
    }

    private fun trackEvent(needReportEvent: String, type: UserInfoType?) {
        val tracker = FrogTracker.create()
        tracker.extra("launchFrom", source.value)
        // Every event carries the launch source, plus the item type's value, which may be null.
        tracker.extra("status", type?.value)
        tracker.log(needReportEvent)
    }

    private fun openAvatarEditor(srcType: Int) {
        val uri = "pigeon/edit/avatar?srcType=$srcType".toRouterUri()
        val bundle = Bundle()
        // Request code 2002 is passed under the router's request-code key.
        bundle.putInt("com.elmedor.android.common.router.REQUEST_CODE", 2002)
        UriRouterRegistry.route(fragment, uri, bundle)
    }

    override fun onStart() {
        super.onStart()

        // Each time the dialog starts, it adds a view for the current item; with no items set,
        // nothing happens.
        showCurrentItem()
    }

    private fun showCurrentItem() {
        val item = items?.getOrNull(currentIndex) ?: return
        val nextView = when (item.type) {
            UserInfoType.NICKNAME -> NicknameInputView(binding.root.context)
            UserInfoType.STATE -> StateSelectView(binding.root.context)
            UserInfoType.BOARD -> BoardSelectView(binding.root.context)
            UserInfoType.ALTERNATE_NUMBER -> AlternateNumberInputView(binding.root.context)
            UserInfoType.AVATAR -> UserAvatarView(binding.root.context)
            else -> {
                // An unsupported type raises an assertion and closes the dialog instead of showing
                // anything.
                AssertUtil.assertTrue(false, "illegal UserInfoItem in $items", null)
                dismiss()
                return
            }
        }.also {
            it.setDelegate(this)
        }

        val count = items.orEmpty().size
        // The progress label reads, for example, 2/3 for the second of three items; a single item
        // gets an empty label.
        nextView.bind(item, if (count <= 1) "" else "${currentIndex + 1}/$count", source)
        // This is read before addView, so it is the previous item's view, or null for the first
        // item.
        val oldView = binding.contentContainer.getChildAt(0)

        binding.contentContainer.addView(nextView)
        trackEvent("/event/UserInfoDialog/Display", item.type)

        // The first item has no view to slide out, so it appears without animation.
        if (oldView == null) {
            return
        }

        // The keyboard is hidden only when the new item is not an input type, so it stays up
        // between consecutive input items.
        val needHideSoftInput = !item.type.isInputType
        (oldView as? UserInfoInputView)?.let { inputView ->
            inputView.binding.editText.removeTextChangedListener(inputView.textWatcher)
            if (needHideSoftInput) {
                inputView.binding.editText.clearFocus()
                hideSoftInput(inputView.context, inputView.binding.editText)
            }
        }
        val containerWidth = binding.contentContainer.width.toFloat()
        oldView.translationX = 0f
        // The new view starts one container width to the right, and SlideAnimationListener moves
        // both views over 300 ms; the old view is removed from the container when the slide ends.
        nextView.translationX = containerWidth
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener(SlideAnimationListener(this, oldView, containerWidth, nextView))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) { }
                override fun onAnimationEnd(animation: Animator) {
                    binding.contentContainer.removeView(oldView)
                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationRepeat(animation: Animator) { }
            })
        }

        animator.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The container's bottom padding tracks the bottom inset, and KeyboardLayoutListener
        // subtracts this padding from the covered height.
        binding.contentContainer.doOnBottomInset { view, bottom ->
            view.updatePadding(bottom = bottom)
        }

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    fun showItems(items: List<UserInfoItem>) {
        // An empty list is ignored, so the dialog is never shown without an item.
        if (items.isEmpty()) {
            return
        }

        this.items = items
        // Each call restarts from the first item of the new list.
        currentIndex = 0

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        setOnDismissListener(MaterialDismissListener(this, 1))
        show()

        val tracker = FrogTracker.create()
        tracker.extra("launchFrom", source.value)
        // The details field is the JSON list of the item types being shown.
        tracker.extra("details", JsonHelper.toJson(items.map { it.type }))
        tracker.log("/event/UserInfoPopup/Display")

        val container = binding.contentContainer
        // StartAnimationTask runs once, just before the container is first drawn, when its size is
        // known.
        OneShotPreDrawListener.add(container, StartAnimationTask(container, this))
    }

    private fun advanceOrFinish() {
        // For items [A, B], index 0 moves to 1 and shows B; at index 1 the list is finished.
        val itemsSize = (items?.size ?: 0)
        if (itemsSize <= 0) {
            dismiss()
            return
        }

        if (currentIndex + 1 < itemsSize) {
            currentIndex++
            showCurrentItem()
        } else {
            Logger.tag("UserInfoCollectDialog")
            Logger.d("submitted all and dismiss hadSuccessfullySubmitted=$submitSucceeded")

            // With no successful submission, the user service is not reset and completion happens
            // at once.
            if (!submitSucceeded) {
                callback.onComplete()
                dismissAllowingStateLoss()
                return
            }

            // After a success, the user service is reset under a loading indicator before
            // onComplete and dismissal; the coroutine is tied to the fragment's lifecycle.
            fragment.lifecycleScope.launch {
                fragment.showLoading("")
                Mediator.userService().reset()

                fragment.hideLoading()
                callback.onComplete()
                dismissAllowingStateLoss()
            }
        }
    }

    private fun cancelAnimatorsAndDismiss() {
        // 取消所有动画并移除监听
        super.dismiss()
        currentAnimator?.removeAllListeners()
        currentAnimator?.cancel()
    }

    companion object {
        /**
         * This is 200 dp in pixels at the app's screen density; for example, density 3.0 gives 600
         * px, and KeyboardLayoutListener adds the covered height to it.
         */
        internal val SheetHeightPx = (200 * AppContext.context.resources.displayMetrics.density).toInt()
    }

}
