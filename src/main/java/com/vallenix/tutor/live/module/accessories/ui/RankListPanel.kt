/*
 * Manages a rank panel that slides along Y. getBinding inflates the panel once, then caches it and
 * wires the toggle, the list adapter and the title. showRanks slides the panel in and then either
 * shows the empty state or fills the adapter. It also draws the viewer's own row outside the list.
 * updateSelfName rewrites the viewer's name, and animateVisibility keeps one running animator.
 */
package com.vallenix.tutor.live.module.accessories.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.data.User
import com.vallenix.tutor.live.databinding.RankPanelBinding
import com.vallenix.tutor.live.module.accessories.data.RankUsers
import com.elmedor.android.common.util.ResourceUtils

class RankListPanel(
    private val rootView: View,
    @IdRes private val stubId: Int,
    @IdRes private val containerId: Int,
    private val title: String,
) {
    private var binding: RankPanelBinding? = null
    private val adapter: RankAdapter by lazy { RankAdapter() }

    fun getBinding(): RankPanelBinding {
        // Binding is assigned inside the apply block below, so later calls return the cached
        // instance.
        if (binding != null) return binding!!
        // Once a ViewStub has been inflated it leaves the hierarchy, so the lookup falls back to
        // the container id.
        val view = rootView.findViewById<ViewStub>(stubId)?.inflate()
            ?: rootView.findViewById<View>(containerId)
        return RankPanelBinding.bind(view).apply {
            // A panel at translation 0 is showing, so tapping the toggle slides it out.
            rankToggleView.setOnClickListener { animateVisibility(root.translationY == 0f) }
            with(liveRankRecyclerView) {
                adapter = this@RankListPanel.adapter
                layoutManager = LinearLayoutManager(rootView.context)
            }
            rankTitleView.text = title
            root.visibility = View.GONE
            binding = this
        }
    }

    private var animator: Animator? = null

    fun updateSelfName(name: String) {
        val binding = getBinding()
        // When the panel is not visible, the new name is not applied anywhere.
        if (binding.root.visibility != View.VISIBLE) return
        val adapter = adapter
        // A new User replaces the viewer, keeping id, avatar and trial flag and passing false as
        // the fourth argument. Nothing changes when there is no viewer.
        adapter.selfUser?.apply {
            adapter.selfUser = User(id, name, avatarId, false, trialUser)
        }
        // 更新列表中的自己
        val selfIndex = adapter.ranks.indexOfFirst {
            val self = adapter.selfUser
            self != null && self.id == it.user?.id
        }
        if (selfIndex != -1) {
            adapter.notifyItemChanged(selfIndex)
        }

        // 更新 self item 里的数据
        with(binding.selfItem.binding) {
            rankUserNameTv.text = name
            // Removes any drawables and click handling from the name in the viewer's own row.
            rankUserNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            rankUserNameTv.isClickable = false
        }
    }

    fun showRanks(users: RankUsers<*>,  highlightRank: Int?, @DrawableRes emptyIconRes: Int, @StringRes emptyTextRes: Int) {
        // This slides in from the panel's current height to 0, and it also inflates the panel if
        // needed.
        animateVisibility(false)
        val binding = getBinding()
        binding.root.visibility = View.VISIBLE

        // A null list counts as empty. In that case the method returns early, and both the adapter
        // data and the viewer's row keep their previous state.
        val ranks = users.rankUsers ?: emptyList()
        if (ranks.isEmpty()) {
            binding.emptyIcon.setImageResource(emptyIconRes)
            binding.emptyText.text = ResourceUtils.getString(emptyTextRes)
            binding.emptyViewContainer.visibility = View.VISIBLE
            return
        }
        binding.emptyViewContainer.visibility = View.GONE

        with(adapter) {
            this.ranks = ranks
            this.highlightRank = highlightRank
            this.topNum = users.topNum
            this.selfUser = LiveAndroid.getUser()
            notifyDataSetChanged()
        }

        // 自己的数据在列表外面
        val selfItem = users.currentUser
        // The viewer's row shows only when it exists with ordinal 0 or more. An ordinal of -1, for
        // example, hides it.
        if (selfItem == null || selfItem.ordinal < 0) {
            binding.selfItem.visibility = View.GONE

        } else {
            binding.selfItem.visibility = View.VISIBLE
            // The divider flag takes its default of false here.
            val extraInfo = RankItemExtraInfo(LiveAndroid.getUser(), users.topNum, RankItemType.SELF_OUT_LIST)
            binding.selfItem.bindData(selfItem, extraInfo)
            binding.selfItem.setRankChange(selfItem.ordinal, true, highlightRank)
        }
    }

    fun animateVisibility(inTaker: Boolean) {
        val end: Float
        val start: Float
        if (inTaker) {
            end = getBinding().root.height.toFloat()
            start = 0f
        } else {
            end = 0f
            start = getBinding().root.height.toFloat()
        }
        // No listeners are attached here, so cancelling only stops the old slide at its current
        // position.
        animator?.cancel()
        val animation = ObjectAnimator.ofFloat(getBinding().root, View.TRANSLATION_Y, start, end)
        animation.duration = 250
        animation.interpolator = if (inTaker) {
            AccelerateInterpolator()
        } else {
            AccelerateDecelerateInterpolator()
        }
        animation.start()
        animator = animation
    }
}
