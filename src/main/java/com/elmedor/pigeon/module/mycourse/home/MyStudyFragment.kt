/*
 * Shows the user's courses as tabs over a ViewPager. The presenter supplies the tabs, banners and
 * benchmark entry, and showTabs chooses which tab opens: a sticky LessonSelectedEvent, if one was
 * posted, takes precedence over currentLessonId. The view binding exists only between initView and
 * onDestroyView, so the show methods do nothing when they arrive without a view. A payment success
 * broadcast is passed on to the presenter.
 */
package com.elmedor.pigeon.module.mycourse.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bramenia.tutor.module.mycourse.R
import com.bramenia.tutor.module.mycourse.databinding.MyCourseHomeBinding
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.model.common.app.BannerEntrance
import com.elmedor.pigeon.module.mycourse.home.model.BenchmarkEntryInfo
import com.elmedor.pigeon.module.mycourse.home.model.MyStudyTab
import com.elmedor.pigeon.module.mycourse.home.model.MyStudyTabType
import org.greenrobot.eventbus.EventBus

/** The home screen's "my courses" tab: a tab strip of the user's courses over their pages. */
class MyStudyFragment : BaseMVPFragment<MyStudyView, IMyStudyPresenter>(), MyStudyView {

    @JvmField
    var tabs = ArrayList<MyStudyTab>()

    /** The lesson whose tab is picked; it stays picked when the tabs are shown again. */
    @JvmField
    var currentLessonId = 0

    private var binding: MyCourseHomeBinding? = null
    private lateinit var pagerAdapter: MyStudyPagerAdapter

    /**
     * Throws if called before initView or after onDestroyView, while binding is null.
     */
    fun getBinding(): MyCourseHomeBinding = binding!!

    override fun getLayoutId(): Int = R.layout.tutor_fragment_my_study

    override fun createPresenter(): IMyStudyPresenter = MyStudyPresenter()

    override fun getBroadcastActions(): Array<String> = arrayOf("order.pay.success")

    override fun onBroadcastReceived(context: Context, intent: Intent) {
        presenter.onPaymentSuccess()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = MyCourseHomeBinding.bind(view)
        this.binding = binding
        pagerAdapter = MyStudyPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.listState.showLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept; the null checks in the show methods depend on
        // this.
        binding = null
    }

    override fun showTabs(arrayList: ArrayList<MyStudyTab>) {
        // Tabs that arrive while no view exists are dropped, not stored.
        val binding = binding ?: return
        tabs = arrayList
        pagerAdapter.tabs = arrayList
        pagerAdapter.notifyDataSetChanged()
        // the home route's lessonId (posted sticky by HomeRouter) picks that course's tab
        EventBus.getDefault().removeStickyEvent(LessonSelectedEvent::class.java)?.lessonId?.takeIf { it > 0 }?.let { currentLessonId = it }
        // Only course tabs can match. If none has the lesson, indexOfFirst gives -1, which is
        // raised to 0. So if lesson 42 has no tab, the first tab is opened.
        val position = arrayList.indexOfFirst { it.type == MyStudyTabType.COURSE && it.lessonId == currentLessonId }.coerceAtLeast(0)
        // Re-synced to the chosen tab, so a lesson without a tab is replaced by the first tab's
        // lesson, or by 0 when the list is empty.
        currentLessonId = arrayList.getOrNull(position)?.lessonId ?: 0
        binding.tabLayout.setTabs(arrayList, position, MyStudyTabListener(this))
        // Passing false jumps straight to the chosen page without the swipe animation.
        binding.viewPager.setCurrentItem(position, false)
        binding.listState.hide()
    }

    override fun showBanners(list: List<BannerEntrance>?) {
        binding?.bannerEntrance?.setBanners(this, list)
    }

    override fun showBenchmarkEntry(benchmarkEntryInfo: BenchmarkEntryInfo?) {
        binding?.benchmarkEntrance?.bind(benchmarkEntryInfo) { presenter.handleBenchmarkEntry(it) }
    }

    override fun showErrorMessage(errorMessage: String) {
        // The message text itself is not shown; the error state offers a retry that reloads
        // through the presenter.
        binding?.listState?.showError { presenter.reload() }
    }
}
