/*
 * Attaches an image adapter to the list view at construction and fetches images one by one in a
 * suspending loop. The loop walks the loader's imageUrls from a start index and refreshes the
 * adapter after each non-null result. Setting stopped ends the loop before its next fetch. The
 * adapter draws its rows from its own list through Coil requests.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.helper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.bramenia.tutor.module.lessonoverview.LessonOverviewDrawables
import com.bramenia.tutor.module.lessonoverview.LessonOverviewLayouts
import com.elmedor.android.common.extension.inflate
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.image.ImageLoader
import com.elmedor.pigeon.infra.image.setPlaceholderRes

/**
 * 概览界面图片加载器。
 */
class OverviewImageLoader(val fragment: BaseFragment, lessonOverviewListView: ListView) {

    /**
     * 图片列表。
     */
    var imageUrls = listOf<String>()

    /**
     * 停止加载图片。
     */
    var stopped = false

    /**
     * 图片列表适配器。
     */
    var adapter: ImageAdapter? = null

    /**
     * The adapter starts with an empty list, so no rows show until its imageUrls is set.
     */
    init {
        adapter = ImageAdapter()
        lessonOverviewListView.adapter = adapter
    }


    /**
     * 逐张下载图片。
     */
    suspend fun loadImagesFrom(totalContext: Context, startIndex: Int) {
        var index = startIndex
        // 被停止或所有图片都加载过后结束。
        while (!stopped && index <= imageUrls.size - 1) {
            // Fetches run in sequence, and stopped is only read between them.
            val bitmap = ImageLoader.load(fragment.requireContext(), imageUrls[index])
            if (bitmap != null) {
                // A null result skips the refresh, but the index still advances.
                adapter?.notifyDataSetChanged()
            }
            index++
        }
    }

    /**
     * 图片列表适配器。
     */
    class ImageAdapter(var imageUrls: List<String> = listOf()) : BaseAdapter() {

        override fun getCount(): Int {
            return imageUrls.size
        }

        override fun getItem(position: Int): Any {
            return imageUrls[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItemViewType(position: Int): Int {
            return 1
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The cast throws if the layout's root is not an ImageView.
            val iv = (convertView ?: parent.inflate(LessonOverviewLayouts.tutor_lesson_overview_detail_image)) as ImageView
            val url = imageUrls[position]
            val loader = iv.context.imageLoader
            // Memory caching is off, so every getView call, recycled rows included, requests the
            // URL again.
            val request = ImageRequest.Builder(iv.context)
                .data(url)
                .target(iv)
                .setPlaceholderRes(LessonOverviewDrawables.tutor_image_placeholder)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .build()
            loader.enqueue(request)
            return iv
        }
    }
}
