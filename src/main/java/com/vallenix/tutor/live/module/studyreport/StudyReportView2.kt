/*
 * Presents the study report overlay for a presenter: it inflates the report layout on first use,
 * loads the report page into a web view, and slides the panel open or closed. Presenter calls
 * arrive through the StudyReportView methods, while clicks inside the layout go back to the
 * presenter through listeners set in bind. animateExpand and hideLoading each keep one animator
 * that a newer call replaces, and the expanded flag drops repeat requests for a slide already in
 * progress. Saving goes through SaveReportJob, which shares loadingDialog with release.
 */
package com.vallenix.tutor.live.module.studyreport

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Build
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.databinding.LiveStudyReportBinding
import com.vallenix.tutor.live.helper.AvatarLoader
import com.vallenix.tutor.live.helper.ToastOnDenied
import com.vallenix.tutor.live.module.eventbus.ReportShownEvent
import com.vallenix.tutor.live.permission.PermissionRequest2
import com.vallenix.tutor.live.ui.CircleImageView
import com.vallenix.tutor.live.ui.h5.LiveBrowserView
import com.elmedor.android.common.widget.pressable.PressableImageView
import com.elmedor.android.common.extension.dismissSafely
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.widget.text.CustomFontTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class StudyReportView2(val activity: FragmentActivity,
                       val rootView: View,
                       @JvmField val presenter: StudyReportPresenter)
    : StudyReportView {

    /**
     * First access inflates the ViewStub; if no stub is found, the layout must already be present
     * under liveStudyReportContainer. Either way its root has to be a FrameLayout, because bind
     * casts it.
     */
    val binding: LiveStudyReportBinding by lazy {
        val contentView: View = (rootView.findViewById<View>(R.id.liveStudyReportViewStub) as? ViewStub)?.inflate()
                        ?: rootView.findViewById(R.id.liveStudyReportContainer)
        bind(contentView)
    }

    /**
     * Written by SaveReportJob while a save runs and dismissed by release, so one progress dialog
     * is tracked at a time.
     */
    var loadingDialog: Dialog? = null

    private var collapseAnimator: Animator? = null
    private var expandAnimator: Animator? = null

    /**
     * The click listener is attached on first access, which only showError makes, so the entrance
     * reacts to clicks only after an error has been shown.
     */
    private val entranceView by lazy {
        rootView.findViewById<View>(R.id.liveStudyReportEntranceView)
            .apply {
                setOnClickListener {
                    presenter.onClickEntrance()
                }
            }
    }

    /**
     * First access installs StudyReportWebViewClient, handing it this view; loadReportUrl, release
     * and SaveReportJob all go through this property, and any of them forces the binding to
     * inflate.
     */
    val webView: LiveBrowserView by lazy {
        binding.studyReportBrowserView.apply {
            webViewClient = StudyReportWebViewClient(this@StudyReportView2)
        }
    }

    /**
     * Direction of the slide now running, or null when none is; animateExpand skips a request
     * equal to it and resets it to null when a slide ends.
     */
    private var expanded: Boolean? = null

    // Looks up the report views and wires their actions; fails with the id of the first missing view
    private fun bind(contentView: View): LiveStudyReportBinding {
        // id always holds the view being looked up, so when a lookup fails the loop exits with
        // that view's id still set; e.g. a missing saveBtn leaves id = R.id.saveBtn.
        var id = R.id.avatarBgView
        // The do-while(false) runs once and gives the labelled break a way to skip past the
        // successful return.
        missing@ do {
            val avatarBgView = ViewBindings.findChildViewById<ImageView>(contentView, id) ?: break@missing
            id = R.id.avatarView
            val avatarView = ViewBindings.findChildViewById<CircleImageView>(contentView, id) ?: break@missing
            id = R.id.bgView
            val bgView = ViewBindings.findChildViewById<ImageView>(contentView, id) ?: break@missing
            id = R.id.bottomImageView
            val bottomImageView = ViewBindings.findChildViewById<ImageView>(contentView, id) ?: break@missing
            id = R.id.collapseBtn
            val collapseBtn = ViewBindings.findChildViewById<ImageView>(contentView, id) ?: break@missing
            id = R.id.contentBgView
            val contentBgView = ViewBindings.findChildViewById<View>(contentView, id) ?: break@missing
            id = R.id.errorDescView
            val errorDescView = ViewBindings.findChildViewById<TextView>(contentView, id) ?: break@missing
            id = R.id.errorIconView
            val errorIconView = ViewBindings.findChildViewById<ImageView>(contentView, id) ?: break@missing
            id = R.id.loadingView
            val loadingView = ViewBindings.findChildViewById<FrameLayout>(contentView, id) ?: break@missing
            id = R.id.nicknameView
            val nicknameView = ViewBindings.findChildViewById<TextView>(contentView, id) ?: break@missing
            id = R.id.retryView
            val retryView = ViewBindings.findChildViewById<LinearLayout>(contentView, id) ?: break@missing
            id = R.id.saveBtn
            val saveBtn = ViewBindings.findChildViewById<PressableImageView>(contentView, id) ?: break@missing
            id = R.id.studyReportBrowserView
            val studyReportBrowserView = ViewBindings.findChildViewById<LiveBrowserView>(contentView, id) ?: break@missing
            id = R.id.studyReportContentContainer
            val studyReportContentContainer = ViewBindings.findChildViewById<FrameLayout>(contentView, id) ?: break@missing
            id = R.id.studyReportEnvelopeContainer
            val studyReportEnvelopeContainer = ViewBindings.findChildViewById<ConstraintLayout>(contentView, id) ?: break@missing
            id = R.id.subTitleView
            val subTitleView = ViewBindings.findChildViewById<TextView>(contentView, id) ?: break@missing
            id = R.id.titleView
            val titleView = ViewBindings.findChildViewById<CustomFontTextView>(contentView, id) ?: break@missing
            // Views are passed by position, so their order must match the LiveStudyReportBinding
            // constructor's parameters.
            val result = LiveStudyReportBinding(contentView as FrameLayout, avatarBgView, avatarView, bgView,
                bottomImageView, collapseBtn, contentBgView, errorDescView, errorIconView, loadingView,
                nicknameView, retryView, saveBtn, studyReportBrowserView, studyReportContentContainer,
                studyReportEnvelopeContainer, subTitleView, titleView)
            // Listeners are attached only after every view was found, so a failed bind leaves
            // nothing wired.
            saveBtn.setOnClickListener(SaveClickListener(this))
            collapseBtn.setOnClickListener { presenter.onClickCollapseBtn() }
            retryView.setOnClickListener { presenter.onClickRetryBtn() }
            studyReportEnvelopeContainer.setOnClickListener { presenter.onClickEnvelop() }
            // ViewWidthAdjuster runs once, just before the container's first draw, and the
            // listener then removes itself.
            OneShotPreDrawListener.add(studyReportContentContainer, ViewWidthAdjuster(studyReportContentContainer))
            return result
        } while (false)
        // getResourceName turns the id into its full resource name for the exception message.
        val resourceName = contentView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Launched on the activity's lifecycleScope with the Main dispatcher, so the bitmap capture
     * runs on the main thread and the job is cancelled when the activity is destroyed.
     */
    private fun save() = activity.lifecycleScope.launch(Dispatchers.Main) {
        SaveReportJob(this@StudyReportView2).save()
    }

    /**
     * Starts the collapse slide; it does nothing if a collapse is already running.
     */
    override fun showLoading() {
        animateExpand(false)
    }

    override fun showReportView(callback: (() -> Unit)?) {
        // 等待布局好
        val container = binding.studyReportContentContainer
        // animateExpand reads the container width when it builds the animator, so a container not
        // yet laid out would slide by zero.
        if (!container.isLaidOut || container.isLayoutRequested) {
            // A gone root is never laid out, so it is made invisible to let layout run.
            if (binding.root.visibility == View.GONE) binding.root.visibility = View.INVISIBLE
            // The listener removes itself on its first callback, so the expand starts once, after
            // the next layout pass.
            container.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    animateExpand(true, callback)
                }
            })
        } else {
            animateExpand(true, callback)
        }
        // Posted as soon as the request is handled, before the slide has run, even when the slide
        // waits for layout.
        EventBus.getDefault().post(ReportShownEvent)
    }

    override fun loadReportUrl(url: String) {
        binding.retryView.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        webView.loadUrl(url)
    }

    override fun hideLoading() {
        // From here on, a tap on the root collapses the panel.
        binding.root.setOnClickListener { animateExpand(false, null) }
        // Listeners are removed before cancel, so the replaced animator's end callback does not
        // hide the envelope.
        collapseAnimator?.removeAllListeners()
        collapseAnimator?.cancel()
        collapseAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            // The height is read once when the animator is built; a later change in
            // bottomImageView's height does not affect this run.
            val height = binding.bottomImageView.height
            addUpdateListener(StudyReportAnimationListener(this@StudyReportView2, height))
            duration = 300
            interpolator = AccelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Runs on a normal end and on a plain cancel such as release makes, but not
                    // after a replacement, since listeners are removed first.
                    binding.studyReportEnvelopeContainer.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            start()
        }
    }

    override fun showResultInfo(nickname: String?, avatarUrl: String?, subTitle: String?) {
        AvatarLoader.load(null, avatarUrl, binding.avatarView, false)
        // A null nickname or subtitle shows as empty text.
        binding.nicknameView.text = nickname
        binding.subTitleView.text = subTitle
    }

    override fun showError() {
        entranceView.visibility = View.VISIBLE
    }

    override fun showEmptyView() {
        val deniedMessage = ResourceUtils.getString(R.string.live_study_report_need_grant_fail)
        // On Android 10 (Q) and later the save goes ahead without asking for
        // WRITE_EXTERNAL_STORAGE; earlier versions must be granted it first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            save()
        } else {
            // save runs only from onGranted; a denial is passed to ToastOnDenied with
            // deniedMessage.
            PermissionRequest2(activity).apply {
                addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                onDenied = ToastOnDenied(deniedMessage)
                onGranted = {
                    save()
                }
                request()
            }
        }
    }

    override fun release() {
        webView.destroy()
        // Cancelling a running expandAnimator still runs its end listener, so a pending
        // showReportView callback fires and the root visibility is set here; a running collapse
        // likewise hides the envelope.
        expandAnimator?.cancel()
        collapseAnimator?.cancel()
        // A save still running keeps going in lifecycleScope; only its dialog is closed here.
        loadingDialog?.dismissSafely()
    }

    private fun animateExpand(expand: Boolean, callback: (() -> Unit)? = null) {
        // A repeat of the slide already running is dropped; the opposite direction goes on and
        // replaces it.
        if (expand == expanded) return
        expanded = expand
        // Old listeners are removed before cancel, since cancel would otherwise fire the old end
        // listener, resetting expanded, changing visibility and invoking the old callback; that
        // callback is then never called.
        expandAnimator?.removeAllListeners()
        expandAnimator?.cancel()
        // Expanding animates 1 to 0 and collapsing 0 to 1; e.g. expand=true gives ofFloat(1f, 0f).
        val begin = if (expand) 1f else 0f
        expandAnimator = ValueAnimator.ofFloat(begin, 1 - begin).apply {
            // Width is read once here and passed to SlideOffsetListener, which is registered for
            // every frame update.
            val width = binding.studyReportContentContainer.width.toFloat()
            addUpdateListener(SlideOffsetListener(this@StudyReportView2, width))
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    // The root is made visible at start so a gone panel shows while it slides in.
                    binding.root.visibility = View.VISIBLE
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Only an expand leaves the root visible; a collapse ends with it gone.
                    binding.root.visibility = if (expand) View.VISIBLE else View.GONE
                    // Clearing expanded lets any later call animate again, even one in the same
                    // direction.
                    expanded = null
                    callback?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            start()
        }
    }

}
