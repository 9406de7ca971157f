/*
 * Binds rank rows into RankItemView holders. The list, highlight rank, viewer and top count are
 * plain fields that the owner sets before calling notifyDataSetChanged. Each row is flagged as the
 * viewer's own row when the user ids match. Every row except the last gets a divider.
 */
package com.vallenix.tutor.live.module.accessories.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.tutor.live.common.data.User
import com.vallenix.tutor.live.module.accessories.data.RankItemUser

internal class RankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var ranks: List<RankItemUser> = listOf()
    var highlightRank: Int? = null
    var selfUser: User? = null
    var topNum: Int = 0

    override fun getItemCount(): Int {
        return ranks.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates RankItemViewHolder.
        val viewHolder = holder as RankItemViewHolder
        val last = position == itemCount - 1
        val item = ranks[position]
        val user = selfUser
        val highlightRank = this.highlightRank
        val topNum = this.topNum
        val rankItem = viewHolder.itemView as? RankItemView
        rankItem?.apply {
            // Ids are compared through nullable chains. A row without a user matches a missing
            // viewer, since null equals null.
            val type = if (item.user?.id == user?.id) RankItemType.SELF_IN_LIST else RankItemType.NORMAL
            val extraInfo = RankItemExtraInfo(user, topNum, type, !last)
            bindData(item, extraInfo)
            setRankChange(item.ordinal, item.user?.id == user?.id, highlightRank)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RankItemViewHolder(RankItemView(parent.context))
    }
}
