package com.elmedor.pigeon.module.lessonoverview.outline

import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem
import com.elmedor.pigeon.module.lessonoverview.outline.ui.OutlineItemListener

/** An outline row's clicks: the row to the presenter's item click, its teacher to the teacher's page. */
class OpenLiveOutlineHelper(private val fragment: OpenLiveOutlineFragment) : OutlineItemListener {
    override fun onTopperClick(item2: OpenLiveOutlineItem) = fragment.presenter.onItemClick(item2)

    override fun onLearnMoreClick(item2: OpenLiveOutlineItem) = fragment.presenter.onTeacherClick(item2)
}
