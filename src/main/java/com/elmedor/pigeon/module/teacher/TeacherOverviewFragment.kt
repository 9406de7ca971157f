/*
 * Shows one teacher's overview page: it reads the teacher id from the arguments, lets the
 * presenter load the info, and builds the tabs and header from the result. The presenter drives a
 * LoadingStateView through loading, content and error states, and that view's retry goes back
 * through RetryAction to the presenter. For each result, showTeacherInfo picks the tabs from the
 * teacher kind, fills the tab adapter and labels the tabs. It then inflates the header stub on the
 * first call, loads the header image with Coil, and adjusts insets and header scrolling.
 */
package com.elmedor.pigeon.module.teacher

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.appbar.AppBarLayout
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.extension.doOnBottomInset
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.pigeon.infra.image.putOptionalImageExtra
import com.elmedor.pigeon.infra.image.setPlaceholderRes
import com.elmedor.pigeon.infra.image.toOssUrlOrDefault
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.infra.mvp.view.LoadingStateView
import com.elmedor.pigeon.module.teacher.model.TeacherInfo
import com.elmedor.pigeon.module.teacher.model.TeacherTab
import com.elmedor.pigeon.module.teacher.ui.TeacherTabController
import com.elmedor.pigeon.module.teacher.ui.TabsInsetsListener
import com.bramenia.tutor.module.teacher.R
import com.bramenia.tutor.module.teacher.databinding.PigeonMentorTopBinding
import com.bramenia.tutor.module.teacher.databinding.PigeonTeacherOverviewFragmentBinding

class TeacherOverviewFragment : BaseMVPFragment<TeacherView, TeacherPresenter>(), TeacherView {

    /**
     * Bound from the fragment's root view, so it needs the view to exist. It is nullable so that
     * showTeacherInfo can bail out, while the binding getter below throws when it is null.
     */
    private val _binding: PigeonTeacherOverviewFragmentBinding? by LazyBinding { fragment: Fragment ->
        PigeonTeacherOverviewFragmentBinding.bind(fragment.requireView())
    }

    val binding: PigeonTeacherOverviewFragmentBinding
        get() = _binding!!

    /**
     * Stays 0 until onCreate reads the "teacher_id" argument; any value of 0 or below makes
     * onCreate call finish().
     */
    var teacherId: Int = 0

    /** No setting of this version hides the comments tab. */
    private val isCommentsHidden = false
    /**
     * Created by the first showTeacherInfo call and reused by later calls, such as after a retry.
     */
    private var tabController: TeacherTabController? = null
    /**
     * Built on first use and reads binding, so it must not be touched before the view exists;
     * retry is routed through RetryAction to presenter.loadTeacherInfo.
     */
    private val mvpView: LoadingStateView by lazy {
        LoadingStateView(
            binding.loadStateView,
            RetryAction(this),
            R.layout.pigeon_teacher_overview_fragment_skeleton
        )
    }
    override fun getLayoutId(): Int {
        return R.layout.pigeon_teacher_overview_fragment
    }

    /**
     * Made on first use of presenter, when the view is created, after onCreate has set teacherId
     * from the arguments; later changes to teacherId are not seen.
     */
    override fun createPresenter(): TeacherPresenter {
        return TeacherOverviewPresenter(teacherId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument and a missing bundle both give 0, which the check below treats as
        // invalid.
        teacherId = arguments?.getInt("teacher_id", 0) ?: 0
        if (teacherId <= 0) {
            finish()
        }
        WindowUtils.setStatusBarColor(requireActivity().window, Color.TRANSPARENT)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        WindowUtils.setStatusBarPaddingViewHeight(binding.statusBarPaddingView)
        binding.titleBar.setTitle(ResourceUtils.getString(R.string.pigeon_teacher_overview))
        binding.titleBar.showDivider(false)
        // Only the bottom padding follows the inset; left, top and right keep their current
        // values.
        binding.outerContainer.doOnBottomInset { paddedView, bottom ->
            paddedView.setPadding(paddedView.paddingLeft, paddedView.paddingTop, paddedView.paddingRight, bottom)
        }
    }

    override fun getStateView(): LoadingStateView {
        return mvpView
    }

    override fun showTeacherInfo(info: TeacherInfo) {
        // When no binding is available the result is dropped without touching the UI.
        val pageBinding = _binding ?: return
        val tabController = this.tabController ?: TeacherTabController(
            teacherId, pageBinding, childFragmentManager
        ).also { this.tabController = it }
        // For example, a mentor teacher gets one tab. Any other teacher gets INTRODUCTION and
        // COMMENTS, because isCommentsHidden is always false.
        val tabs: Array<TeacherTab> = if (info.mentorTeacher) {
            arrayOf(TeacherTab.MENTOR_INTRODUCTION)
        } else if (!isCommentsHidden) {
            arrayOf(TeacherTab.INTRODUCTION, TeacherTab.COMMENTS)
        } else {
            arrayOf(TeacherTab.INTRODUCTION)
        }
        // Tabs and info are both set before refresh, so the adapter rebuilds with a consistent
        // pair.
        tabController.adapter.tabs = tabs
        tabController.adapter.teacherInfo = info
        tabController.adapter.refresh()
        // Matches the one-tab cases above, so the strip is hidden exactly when there is a single
        // tab; the pager still shows that tab's page.
        if (info.mentorTeacher || isCommentsHidden) {
            tabController.tabLayout.visibility = View.GONE
        } else {
            tabController.tabLayout.visibility = View.VISIBLE
            tabController.viewPager.visibility = View.VISIBLE
            for (i in tabs.indices) {
                val tab = tabs[i]
                // getTabAt returns null if the layout holds fewer tabs than the array, and that
                // index is then skipped. With comments = 5 the label is the COMMENTS name followed
                // by "(5)"; with 0 it is the plain name.
                tabController.tabLayout.getTabAt(i)?.apply {
                    text = if (tab == TeacherTab.COMMENTS && info.comments > 0) {
                        TeacherTab.COMMENTS.tabName + "(" + info.comments + ")"
                    } else {
                        tabs[i].tabName
                    }
                }
            }
        }

        if (info.mentorTeacher) {    //班导头图
            // A ViewStub loses its parent once inflated, so inflation happens only on the first
            // result; later results reuse the stored topView.
            if (tabController.topStub.parent is ViewGroup) {
                tabController.topStub.setLayoutResource(R.layout.pigeon_mentor_top)
                tabController.topView = tabController.topStub.inflate()
            }
            (tabController.topView as? ConstraintLayout)?.run {
                PigeonMentorTopBinding.bind(this).run {
                    nickNameView.text = info.nickname
                    // The gender default is shown at once and also serves as the placeholder while
                    // the remote photo loads.
                    val resId = if (info.male()) {
                        R.drawable.pigeon_mentor_male_default
                    } else {
                        R.drawable.pigeon_mentor_female_default
                    }
                    avatarView.setImageResource(resId)
                    // With no half-length photo, the default drawable set above stays.
                    if (!info.halfLengthPhoto.isNullOrBlank()) {
                        val url = info.halfLengthPhoto.toOssUrlOrDefault()
                        val imageLoader = Coil.imageLoader(avatarView.context)
                        val request = ImageRequest.Builder(avatarView.context)
                            .data(url)
                            .target(avatarView)
                        request.putOptionalImageExtra("TeacherOverview/MentorAvatar")
                        request.setPlaceholderRes(resId)
                        imageLoader.enqueue(request.build())
                    }
                }
            }
        } else {                   //公版头图
            val bannerImageId = info.bannerImageId
            if (tabController.topStub.parent is ViewGroup) {
                tabController.topStub.setLayoutResource(R.layout.pigeon_teacher_top)
                tabController.topView = tabController.topStub.inflate()
            }
            (tabController.topView as? ImageView)?.let { imageView ->
                if (!bannerImageId.isNullOrBlank()) {
                    val bannerImageUrl = bannerImageId.toOssUrlOrDefault()
                    val imageLoader = Coil.imageLoader(imageView.context)
                    val request = ImageRequest.Builder(imageView.context)
                        .data(bannerImageUrl)
                        .target(imageView)
                    request.putOptionalImageExtra("TeacherOverview/TeacherAvatar")
                    // Shown while the banner request is in progress.
                    request.placeholder(R.drawable.pigeon_teacher_overview_top_default)
                    imageLoader.enqueue(request.build())
                }
            }
        }

        tabController.tabContainer.apply {
            // Setting a listener replaces any earlier one, so repeated results do not stack
            // listeners.
            ViewCompat.setOnApplyWindowInsetsListener(
                /* view = */ this,
                /* listener = */ TabsInsetsListener(this, tabController)
            )
        }
        // With a single tab, the header is pinned in the app bar instead of scrolling away.
        if (tabs.size == 1) {
            tabController.topView?.let {
                val layoutParams = it.layoutParams
                if (layoutParams is AppBarLayout.LayoutParams) {
                    layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                }
                // The params are assigned back so the changed scroll flags take effect on the
                // view.
                it.layoutParams = layoutParams
            }
        }
        // Hidden last, once the tabs and header have been filled.
        pageBinding.loadStateView.visibility = View.GONE
    }

}
