/*
 * Builds the main page binding by finding each required child of the fragment's root view by id,
 * including a nested header binding built from views inside the header container. The local id, or
 * headerId while inside the header block, holds the last id tried. A failed lookup leaves its
 * labelled block early and skips the return. The code after each block then throws a
 * NullPointerException naming that id's resource.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.bramenia.tutor.module.lessonoverview.R
import com.bramenia.tutor.module.lessonoverview.databinding.LessonOverviewMainBinding
import com.bramenia.tutor.module.lessonoverview.databinding.LessonOverviewTeacherBinding
import com.elmedor.pigeon.infra.navigation.TitleNavigation
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.OpenSessionRecommendBCView

/**
 * Binds the views of the open sessions page from the fragment's root view.
 */
internal class ViewBinder
    : (Fragment) -> LessonOverviewMainBinding {

    override fun invoke(fragment: Fragment): LessonOverviewMainBinding {
        // Throws if the fragment has no view yet, which is why the binding can only be created
        // once the view exists.
        val view = fragment.requireView()
        var id = R.id.bottomBCEntryView
        run binding@{
            // Each lookup below sets id first, so a null result leaves id pointing at the view
            // that is missing.
            val bottomBCEntryView = ViewBindings.findChildViewById<OpenSessionRecommendBCView>(view, id)
                ?: return@binding
            id = R.id.exitClassRoomViewStub
            val exitClassRoomViewStub = ViewBindings.findChildViewById<ViewStub>(view, id)
                ?: return@binding
            id = R.id.loadStateView
            val loadStateView = ViewBindings.findChildViewById<ListStateView>(view, id)
                ?: return@binding
            id = R.id.openSessionsHeaderContainer
            val headerView = ViewBindings.findChildViewById<View>(view, id)
                ?: return@binding
            // The header is cast without a check, so a header that is not a ConstraintLayout
            // throws a ClassCastException instead of the missing-view error.
            val headerContainer = headerView as ConstraintLayout
            var headerId = R.id.descView1
            run header@{
                val descView1 = ViewBindings.findChildViewById<TextView>(headerView, headerId)
                    ?: return@header
                headerId = R.id.descView2
                val descView2 = ViewBindings.findChildViewById<TextView>(headerView, headerId)
                    ?: return@header
                headerId = R.id.headerTitleView
                val headerTitleView = ViewBindings.findChildViewById<TextView>(headerView, headerId)
                    ?: return@header
                headerId = R.id.liveClassFeatureTv1
                val liveClassFeatureTv1 = ViewBindings.findChildViewById<TextView>(headerView, headerId)
                    ?: return@header
                headerId = R.id.liveClassFeatureTv2
                val liveClassFeatureTv2 = ViewBindings.findChildViewById<TextView>(headerView, headerId)
                    ?: return@header
                headerId = R.id.liveClassFeatureTv3
                val liveClassFeatureTv3 = ViewBindings.findChildViewById<TextView>(headerView, headerId)
                    ?: return@header
                headerId = R.id.rightBgView
                val rightBgView = ViewBindings.findChildViewById<ImageView>(headerView, headerId)
                    ?: return@header
                // The header container is passed twice, as the nested binding's root and as its
                // container view.
                val header = LessonOverviewTeacherBinding(
                    headerContainer,
                    headerContainer,
                    descView1,
                    descView2,
                    headerTitleView,
                    liveClassFeatureTv1,
                    liveClassFeatureTv2,
                    liveClassFeatureTv3,
                    rightBgView
                )
                id = R.id.outerContainer
                // These lookups run inside the header block but return to the outer label, so a
                // miss here is reported through id, not headerId.
                val outerContainer = ViewBindings.findChildViewById<CoordinatorLayout>(view, id)
                    ?: return@binding
                id = R.id.outlinesView
                val outlinesView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    ?: return@binding
                id = R.id.status_bar_padding_view
                val statusBarPaddingView = ViewBindings.findChildViewById<View>(view, id)
                    ?: return@binding
                id = R.id.titleBar
                val titleBar = ViewBindings.findChildViewById<TitleNavigation>(view, id)
                    ?: return@binding
                id = R.id.topContainer
                val topContainer = ViewBindings.findChildViewById<AppBarLayout>(view, id)
                    ?: return@binding
                // The root view is cast to ConstraintLayout without a check.
                return LessonOverviewMainBinding(
                    view as ConstraintLayout,
                    bottomBCEntryView,
                    exitClassRoomViewStub,
                    loadStateView,
                    header,
                    outerContainer,
                    outlinesView,
                    statusBarPaddingView,
                    titleBar,
                    topContainer
                )
            }
            // Reached only when a header child is missing. headerId then names that child.
            val resourceName = headerView.resources.getResourceName(headerId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
