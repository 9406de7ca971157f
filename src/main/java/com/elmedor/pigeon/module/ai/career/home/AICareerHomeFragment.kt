/*
 * Shows the career gallery: a view pager with one page per sample from the current career details,
 * and a start button that asks the parent screen for the upload page. The adapter keeps each live
 * page view by its position.
 */
package com.elmedor.pigeon.module.ai.career.home

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.ai.career.AiCareerFragment
import com.elmedor.pigeon.module.ai.career.CareerSession
import com.elmedor.pigeon.module.ai.career.R
import com.elmedor.pigeon.module.ai.career.models.CareerSample

/**
 * The career gallery: a pager of samples from the homepage, and the button that starts the
 * user's own photo.
 */
class AICareerHomeFragment : BaseFragment() {
    /**
     * Created on first use from CareerSession's details at that moment, then kept for this
     * fragment's life. With no details or no items, the pager has no pages.
     */
    private val pagerAdapterLazy = lazy { HomePagerAdapter(CareerSession.currentDetails?.items.orEmpty()) }

    fun getPagerAdapter(): HomePagerAdapter = pagerAdapterLazy.value

    override fun getLayoutId(): Int = R.layout.pigeon_ai_career_home_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager>(R.id.viewPager)
        pager.adapter = getPagerAdapter()
        pager.addOnPageChangeListener(HomePageChangeListener(this))
        // The first page gets no selection callback from the pager: it is started once laid out.
        pager.post(PageShowRunnable(this, 0))
        // The click is always logged. If the parent is not an AiCareerFragment, nothing else
        // happens.
        view.findViewById<TextView>(R.id.startBtn).setOnClickListener {
            FrogTracker.create().log("/click/Genie/DreamBooth/Home/Start")
            (parentFragment as? AiCareerFragment)?.showUpload()
        }
    }

    class HomePagerAdapter(private val samples: List<CareerSample>) : PagerAdapter() {
        /**
         * Page views by position: put when the pager builds a page and removed when it destroys
         * one, so this holds only the pages the pager currently keeps.
         */
        @JvmField
        val itemViews = SparseArray<AiCareerHomeItemView>()

        override fun getCount(): Int = samples.size

        /**
         * instantiateItem returns the page view itself, so the key is compared to the view by
         * identity.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView = AiCareerHomeItemView(container.context)
            itemView.bind(samples[position])
            container.addView(itemView)
            itemViews.put(position, itemView)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
            itemViews.remove(position)
        }
    }
}
