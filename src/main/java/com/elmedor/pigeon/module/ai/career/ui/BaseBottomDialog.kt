/*
 * A base for bottom dialogs: it slides a subclass-supplied content view up from far below while
 * fading in a dim background, and slides it back down before really closing. The subclass view is
 * built through inflateContent while the binding is initialised, and onCreate installs the
 * binding's root as the dialog content. show and dismiss share one animator field, so each new
 * animation first strips listeners from the previous one and cancels it. When the fragment's
 * lifecycle reaches ON_DESTROY, the dialog closes at once, without animation.
 */
package com.elmedor.pigeon.module.ai.career.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.ai.career.databinding.CareerStubBinding

/**
 * 底部弹窗的基类
 */
abstract class BaseBottomDialog(fragment: BaseFragment, themeResId: Int) :
    Dialog(fragment.requireContext(), themeResId) {

    init {
        WindowUtils.setupWindow(this.window)
        //销毁的时候调用destroyDialog
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) destroyDialog()
        })
    }

    /**
     * Runs during the base constructor, so a subclass's own properties are still uninitialised
     * when inflateContent is called. The 10000 offset keeps the content off-screen until show
     * animates it in.
     */
    val binding = CareerStubBinding.inflate(LayoutInflater.from(context)).apply {
        contentView = inflateContent(contentContainer).apply {
            translationY = 10000f
        }
    }
    abstract fun inflateContent(viewStub: ViewStub): View
    /**
     * Renames the JVM setter so it does not clash with Dialog.setContentView(View).
     */
    @set:JvmName("assignContentView")
    lateinit var contentView: View
    var animator: Animator? = null

    /**
     * Listeners are removed before cancel because cancel still calls onAnimationEnd, which would
     * call super.dismiss a second time.
     */
    private fun destroyDialog() {
        dismissDialogNow()
        animator?.removeAllListeners()
        animator?.cancel()
    }
    //dismiss等待动画结束
    override fun dismiss() {
        animator?.removeAllListeners()
        animator?.cancel()
        // translationY moves from the offset captured here out to 10000, while the background
        // alpha fades from 1 to 0 over 300 ms.
        val start = contentView.translationY
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                // Example: if dismiss interrupts show at translationY 5000, then at value 0.5 this
                // gives 5000 + 5000 × 0.5 = 7500.
                contentView.translationY = start + (10000f - start) * value
                binding.bgView.alpha = 1 - value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dismissDialogNow()
                }
            })
        }.also {
            it.start()
        }
    }

    //dismiss立即生效
    private fun dismissDialogNow() {
        // Calls Dialog.dismiss directly, skipping the exit animation in the override.
        super.dismiss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        setBg(binding.bgView)
        binding.rootLayout.setOnClickListener {
            dismiss()
        }

    }

    open fun setBg(bgView: View) {
        bgView.setBackgroundColor(Color.parseColor("#C0000000"))
    }

    override fun show() {
        // The first show runs onCreate, which attaches the binding before the animation touches
        // its views.
        super.show()
        animator?.removeAllListeners()
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                // Example: at value 0.25 the content sits at 7500 and the background alpha is
                // 0.25.
                contentView.translationY = 10000f * (1 - value)
                binding.bgView.alpha = value
            }
        }.also {
            it.start()
        }
    }

}
