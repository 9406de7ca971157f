/*
 * Builds its view in code rather than from a layout: an image inside a vertical LinearLayout
 * inside a NestedScrollView, with Coil loading the image asynchronously. teacherInfo must be set
 * before the view is created, because it is read only then.
 */
package com.elmedor.pigeon.module.teacher.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import coil.Coil
import coil.request.ImageRequest
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.image.toOssUrlOrDefault
import com.elmedor.pigeon.module.teacher.model.TeacherInfo

/**
 * A teacher's introduction tab: the introduction image, full width, scrolling. Subclasses show
 * other introductions through [createIntroductionView].
 */
open class IntroductionFragment : BaseFragment() {

    var teacherInfo: TeacherInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createIntroductionView(inflater, container)

    open fun createIntroductionView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val image = ImageView(context).apply {
            // adjustViewBounds with a wrap-content height makes the image keep its aspect ratio at
            // full width.
            adjustViewBounds = true
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val imageId = teacherInfo?.introductionDetailImageId
        // A null or blank image id skips the request, and the image stays empty with no height.
        if (!imageId.isNullOrBlank()) {
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(imageId.toOssUrlOrDefault()).target(image).build()
            )
        }
        return NestedScrollView(context).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(image)
            })
        }
    }
}
