/*
 * Shows a swipeable full-screen pager of images supplied by an ImageProvider passed in the
 * arguments. launch packs the provider with status bar flags and starts this fragment with a fade,
 * and finish fades out the same way. onCreate initialises the provider and hooks its callback to
 * refresh the adapter, and onViewCreated attaches the adapter and jumps to the provider's current
 * index. The adapter builds one SingleImageFragment per position from the provider's url, file,
 * label and list flag, plus the download info at the same index when there is one.
 */
package com.elmedor.pigeon.module.imageviewer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bramenia.tutor.module.imageviewer.R
import com.bramenia.tutor.module.imageviewer.databinding.DualImageViewPagerBinding
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.frog.FrogInfo
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.imageviewer.base.model.ImageProvider
import com.elmedor.pigeon.module.imageviewer.ui.HackyImageViewPager

class ImageViewerFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.tutor_fragment_image_viewer
    }

    companion object {
        const val EXTRA_IMAGE_PROVIDER = "ImageViewerFragment.extra_image_provider"

        const val EXTRA_FROG_INFO_FOR_DOWNLOAD = "ImageViewerFragment.ARG_FROG_INFO_FOR_DOWNLOAD"

        @JvmStatic
        fun launch(fragment: BaseFragment, imageProvider: ImageProvider) {
            val args = Bundle()
            args.putBoolean("activity_transparent_status_bar", true)
            args.putBoolean("activity_light_mode", false)
            args.putSerializable(EXTRA_IMAGE_PROVIDER, imageProvider)
            fragment.startFragment(ImageViewerFragment::class.java, args)
            fragment.getAttachedActivity()?.overridePendingTransition(R.anim.tutor_activity_alpha_in, R.anim.tutor_activity_alpha_out)
        }

    }

    /**
     * The fragment's root view is the pager itself and fills both binding slots. requireView means
     * this only works once the view exists.
     */
    val _binding by LazyBinding { fragment: Fragment ->
        val pager = fragment.requireView() as HackyImageViewPager
        DualImageViewPagerBinding(pager, pager)
    }

    var imageProvider: ImageProvider? = null


    var pagerAdapter: ImagePagerAdapter? = null
    var frogInfoList: ArrayList<FrogInfo>? = null

    override fun finish() {
        super.finish()
        getAttachedActivity()?.overridePendingTransition(R.anim.tutor_activity_alpha_in, R.anim.tutor_activity_alpha_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a provider the fragment closes and returns early, so no callback is set and the
        // download info list is never read.
        imageProvider = arguments?.getSerializable(EXTRA_IMAGE_PROVIDER) as? ImageProvider ?: run {
            finish()
            return
        }
        imageProvider?.let {
            it.init()
            // Until onViewCreated creates the adapter, pagerAdapter is null and the provider's
            // change notices are dropped; the adapter reads the count when it is attached anyway.
            it.setCallback { pagerAdapter?.notifyDataSetChanged() }
        }
        frogInfoList = arguments?.getSerializable(EXTRA_FROG_INFO_FOR_DOWNLOAD) as? ArrayList<FrogInfo>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageProvider = this.imageProvider ?: return
        pagerAdapter = ImagePagerAdapter(childFragmentManager, imageProvider).also { pagerAdapter ->
            _binding.thumbnailPager.adapter = pagerAdapter
        }
        // Set after the adapter so the index is checked against the provider's count.
        _binding.thumbnailPager.currentItem = imageProvider.getCurrentIndex()
    }

    inner class ImagePagerAdapter(
        fm: FragmentManager,
        val imageProvider: ImageProvider
    ) : FragmentStatePagerAdapter(fm) {
        override fun getCount() = imageProvider.getCount()

        override fun getItem(position: Int): Fragment {
            // getOrNull keeps the download info optional per page: with a two-entry list, position
            // 3 gets null and its page gets no download argument.
            val frogInfo = frogInfoList?.getOrNull(position)
            val item = SingleImageFragment()
            val url = imageProvider.getImageUrl(position)
            val file = imageProvider.getImageFile(position)
            val topImagePath = imageProvider.showTopLabel()
            val imageList = imageProvider.isImageList()
            val args = Bundle().apply {
                putSerializable(SingleImageFragment.ARG_IMAGE_URL, url)
                putSerializable(SingleImageFragment.ARG_IMAGE_FILE, file)
                putSerializable(SingleImageFragment.ARG_IMAGE_TOP_LABEL_PATH, topImagePath)
                putSerializable(SingleImageFragment.ARG_IMAGE_LIST, imageList)
                if (frogInfo != null) {
                    putSerializable(SingleImageFragment.ARG_FROG_INFO_FOR_DOWNLOAD, frogInfo)
                }
            }
            item.arguments = args
            return item
        }

        override fun getItemPosition(`object`: Any): Int {
            // Reporting every page as changed makes notifyDataSetChanged rebuild all pages with
            // fresh arguments from the provider, instead of keeping the old fragments.
            return POSITION_NONE
        }
    }

}
