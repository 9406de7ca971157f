package com.elmedor.pigeon.module.webview.fragment

import com.elmedor.android.common.webview.bean.GradeBean
import com.elmedor.android.mediator.Mediator
import com.elmedor.pigeon.infra.model.user.Grade

/**
 * [GradeBean]
 **/
@Suppress("KDocMissingDocumentation")
internal class SetGradeAction(
    private val bean: GradeBean,
    private val fragment: CommonWebInterfaceBrowserFragment,
) {
    /**
     * Suspends while the grade name is looked up through the user service. It replies to the page
     * once, with either null or ERROR_FAIL.
     */
    suspend operator fun invoke() {
        val grade = Grade().apply {
            id = bean.gradeId
            name = bean.gradeName
            namePrefix = ""
        }
        val gradeName = Mediator.userService().getGradeName(grade)
        if (gradeName.isNullOrBlank()) {
            bean.trigger(fragment.browserView, null)
        } else {
            bean.trigger(fragment.browserView, GradeBean.ERROR_FAIL)
        }
    }
}
