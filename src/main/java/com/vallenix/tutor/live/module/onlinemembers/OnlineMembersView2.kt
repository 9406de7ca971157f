/*
 * Renders the two online-count labels of a live class: a per-team online student count and, when
 * the room has no team, a total member count. Both are gated by the online-count config switch.
 */
package com.vallenix.tutor.live.module.onlinemembers

import android.view.View
import android.widget.TextView
import com.vallenix.tutor.live.LiveDurationStringRes
import com.vallenix.tutor.live.ViewIds
import com.elmedor.android.common.configuration.Config
import com.elmedor.android.common.util.ResourceUtils

class OnlineMembersView2(view: View) : OnlineMembersView {

    private val memberCountLazy = lazy { view.findViewById<TextView>(ViewIds.live_member_count) }
    private val memberCountView: TextView get() = memberCountLazy.value

    private val stuCountLazy = lazy { view.findViewById<TextView>(ViewIds.live_online_stu_count) }
    private val stuCountView: TextView get() = stuCountLazy.value

    override fun showOnlineCount(onlineCount: Int) {
        if (Config.isOnlineCountEnabled()) {
            stuCountView.text = ResourceUtils.getQuantityString(LiveDurationStringRes.live_class_online_format, onlineCount, onlineCount)
        } else {
            // With counts disabled, the student label is cleared rather than hidden.
            stuCountView.text = ""
        }
    }

    override fun updateMemberState(memberCount: Int, isTeamExist: Boolean) {
        memberCountView.visibility = if (isTeamExist) View.GONE else View.VISIBLE

        // 无班组时才显示总在线人数
        if (!isTeamExist) {
            if (Config.isOnlineCountEnabled()) {
                // The display text is capped, while the plural form still follows the real number:
                // for example, 12000 members shows "9999+" using the plural for 12000.
                val realCnt = if (memberCount > 9999) "9999+" else memberCount.toString()
                memberCountView.text = ResourceUtils.getQuantityString(LiveDurationStringRes.live_normal_class_total_online_format, memberCount, realCnt)
            }
        }
    }

    override fun setAudioState(isTeamExist: Boolean) {
        // The student label is only made visible when a team exists; otherwise its visibility is
        // left unchanged.
        memberCountView.visibility = View.VISIBLE
        if (isTeamExist) {
            stuCountView.visibility = View.VISIBLE
        }
    }
}
