/*
 * Lazily binds the failure-result view, inflating its ViewStub on first access or falling back to
 * the container id once it has been inflated. binding stays null until lazyBinding.value is read,
 * so callers can check it without inflating.
 */
package com.vallenix.tutor.live.module.teacherReward.ui

import android.view.View
import android.view.ViewStub
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.RewardResultFailedBinding

internal class FailedViewHolder(view: View) {

    var binding: RewardResultFailedBinding? = null

    val lazyBinding = lazy {
        // ViewStub 已 inflate 过时，直接按 ID 查找已加载的视图
        val viewStub =
                (view.findViewById<View>(ViewIds.teacherRewardFailedViewStub) as? ViewStub)?.inflate()
                ?: view.findViewById<View>(ViewIds.teacherRewardFailedContainer)
        val binding = RewardResultFailedBinding.bind(viewStub)
        return@lazy binding.also { this.binding = it }
    }
}
