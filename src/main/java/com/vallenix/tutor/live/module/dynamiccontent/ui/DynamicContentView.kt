package com.vallenix.tutor.live.module.dynamiccontent.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.vallenix.tutor.live.DrawableResources
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import java.io.File

/**
 * One dynamic content on the courseware page: its loading spinner, its reload button, or the
 * content itself (a gif plays while the teacher has it started).
 */
class DynamicContentView(context: Context) : FrameLayout(context) {
    val contentView: ImageView
    val retryView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.live_view_dynamic_content, this, true)
        setBackgroundResource(DrawableResources.live_dynamic_content_bg)
        contentView = findViewById(ViewIds.dynamicContentView)
        retryView = findViewById(ViewIds.retryView)
    }

    /** Shows only the child with this id: the spinner, the reload button or the content. */
    fun showLoading(id: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).visibility = if (getChildAt(i).id == id) View.VISIBLE else View.GONE
        }
    }

    fun showContent(filePath: String) {
        val file = File(filePath)
        contentView.setImageDrawable(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeDrawable(ImageDecoder.createSource(file))
        } else {
            BitmapDrawable(resources, BitmapFactory.decodeFile(file.path))
        })
        showLoading(ViewIds.dynamicContentView)
    }

    fun setPlaying(playing: Boolean) {
        val animatable = contentView.drawable as? Animatable ?: return
        if (playing) animatable.start() else animatable.stop()
    }
}
