/*
 * Lazily binds the coin-reward success view on the first getBinding call, from its ViewStub or
 * from the already-inflated container. binding mirrors that result and stays null until then.
 * animatorSet and animator are plain slots where other code can store running animations.
 */
package com.vallenix.tutor.live.module.teacherReward.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewStub
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.CoinRewardBinding

internal class SuccessViewHolder(view: View) {

    internal var binding: CoinRewardBinding? = null
    private val lazyBinding = lazy {
        // ViewStub 已 inflate 过时，直接按 ID 查找已加载的视图
        val viewStub = (view.findViewById<View>(ViewIds.teacherRewardSuccessViewStub) as? ViewStub)?.inflate()
                ?: view.findViewById<View>(ViewIds.teacherRewardSuccessContainer)
        val binding = CoinRewardBinding.bind(viewStub)
        return@lazy binding.also { this.binding = it }
    }

    fun getBinding() = lazyBinding.value

    var animatorSet: AnimatorSet? = null
    var animator: ObjectAnimator? = null
}
