/*
 * Shows one keynote page image from a local file, a white blank page, or a degraded-message layer.
 * It reports each outcome to a RenderCallback, together with the rectangle the image fills.
 * loadPage hands the file to Coil with a view-sized request. When that request resolves,
 * onImageLoaded shows the drawable, computes fit-center bounds and preloads the page named by
 * nextPageProvider. loadedPath and preloadedPath let repeat requests for the same file skip
 * decoding. Page loads are refused while the view is detached.
 */
package com.vallenix.tutor.live.module.keynote.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import coil.Coil
import coil.dispose
import coil.request.Disposable
import coil.request.ImageRequest
import coil.size.ViewSizeResolver
import coil.target.Target

import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.common.util.FileUtils2
import com.vallenix.tutor.live.engine.LogFormatter
import com.vallenix.tutor.live.helper.ImageLoadDefaults
import com.elmedor.common.log.Logger2

import java.io.File

/**
 * 展示课件
 */
class KeynoteView : FrameLayout {

    /**
     * Supplies the path preloaded after each page load; null skips the preload.
     */
    interface INextPageProvider {
        val nextPageFileName: String?
    }

    private var degradeView: View? = null
    private var imageView = ImageView(context)
    /**
     * One reused rectangle is passed to every callback; it is reset to zeros when a load yields no
     * drawable.
     */
    private val imageBounds = Rect()

    private var loadedDrawable: Drawable? = null
    /**
     * Cleared by blank pages, degraded pages and detach, so the next loadPage of the same path
     * decodes again.
     */
    private var loadedPath: String? = null
    /**
     * Set when a preload starts, not when it ends, so the same path is not preloaded twice in a
     * row even if the first attempt failed.
     */
    private var preloadedPath: String? = null
    /**
     * Request of the page now loading; disposed when another page is requested.
     */
    private var pageRequest: Disposable? = null

    var keynoteLoadDelegate: KeynoteLoadDelegate? = null
    var nextPageProvider: INextPageProvider? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        Logger2.tag("KeynoteView")
        Logger2.i("init")
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(imageView)
        detachedFromWindow = true
    }

    /**
     * 加载空白页
     */
    fun loadBlank(callback: RenderCallback?) {
        Logger2.tag("KeynoteView")
        Logger2.d("loadBlank()")
        degradeView?.visibility = View.GONE
        loadedPath = null
        keynoteLoadDelegate?.hideLoading()
        imageView.setImageDrawable(null)
        imageView.setBackgroundColor(Color.WHITE)
        keynoteLoadDelegate?.setLoadSuccess(true)
        // Reports a null path and page 0; the last argument tells whether a drawable from an
        // earlier load is still held, since this method does not clear it.
        callback?.onKeynoteRenderComplete(null, 0, imageBounds, loadedDrawable != null)
    }

    /**
     * 显示降级页面
     */
    fun loadDegrade(message: String?, callback: RenderCallback) {
        Logger2.tag("KeynoteView")
        Logger2.d("loadDegrade()")
        if (degradeView == null) {
            // Inflated once and reused; bringToFront keeps it above the image view.
            degradeView = LayoutInflater.from(context).inflate(LayoutRes.live_view_keynote_page_degraded, this, false)
            addView(degradeView)
        }
        degradeView?.bringToFront()
        degradeView?.visibility = View.VISIBLE
        (degradeView?.findViewById<View>(ViewIds.degradeMessageView) as TextView).text = message
        loadedPath = null
        keynoteLoadDelegate?.hideLoading()
        imageView.setImageDrawable(null)
        imageView.setBackgroundColor(Color.WHITE)
        keynoteLoadDelegate?.setLoadSuccess(true)
        callback.onKeynoteRenderComplete(null, 0, imageBounds, loadedDrawable != null)
    }

    /**
     * 加载本地图片
     */
    fun loadPage(path: String?, pageNumber: Int, callback: RenderCallback?) {
        Logger2.tag("KeynoteView")
        Logger2.d("loadPage()")
        // A null path, a detached view and a missing file all return without calling callback;
        // only a missing file reaches the delegate, through onFileNotFound.
        if (path == null) return
        if (detachedFromWindow) {
            Logger2.tag("KeynoteView")
            Logger2.i("loadPage() detachedFromWindow")
            keynoteLoadDelegate?.hideLoading()
            return
        }
        degradeView?.visibility = View.GONE
        if (!FileUtils2.exists(path)) {
            Logger2.tag("KeynoteView")
            Logger2.i("loadPage() file not exist")
            keynoteLoadDelegate?.onFileNotFound()
            return
        }
        // The same file is already on screen, so success is reported at once with the current
        // bounds.
        if (path == loadedPath) {
            Logger2.tag("KeynoteView")
            Logger2.i("loadPage() already showing")
            keynoteLoadDelegate?.hideLoading()
            keynoteLoadDelegate?.setLoadSuccess(true)
            callback?.onKeynoteRenderComplete(path, pageNumber, imageBounds, loadedDrawable != null)
            return
        }
        // Cancels the request bound to the image view and the previous page request, so that a
        // slower earlier page cannot reach onImageLoaded after this one.
        imageView.dispose()
        pageRequest?.dispose()
        val builder = ImageRequest.Builder(context)
                .data(File(path))
                .size(ViewSizeResolver(imageView))
                .target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        keynoteLoadDelegate?.setLoadSuccess(true)
                        onImageLoaded(path, result, pageNumber, callback)
                    }

                    // If the error result carries a drawable, onImageLoaded shows it and records
                    // the path as loaded, as on success; only a null drawable leaves the old image
                    // and loadedPath in place.
                    override fun onError(error: Drawable?) {
                        keynoteLoadDelegate?.setLoadSuccess(false)
                        onImageLoaded(path, error, pageNumber, callback)
                    }
                })
        builder.apply(ImageLoadDefaults.defaultOptions())
        LiveAndroid.offlineCacheListener().enqueue(builder, "Live/Keynote")
        pageRequest = Coil.imageLoader(context).enqueue(builder.build())
    }

    /**
     * 加载图片事件
     */
    private fun onImageLoaded(path: String, drawable: Drawable?, pageNumber: Int, callback: RenderCallback?) {
        loadedDrawable = drawable

        // The preload starts after every result, success or error, before bounds are computed.
        nextPageProvider?.nextPageFileName?.let { preLoadNextPage(it) }

        Logger2.d(LogFormatter.newMessage(Logger2, "KeynoteView", "onLoadImageComplete():").append(drawable != null).append(':').append(path).toString())
        if (drawable != null) {
            loadedPath = path
            imageView.setImageDrawable(drawable)
            keynoteLoadDelegate?.hideLoading()
        }
        if (drawable == null) {
            imageBounds.set(0, 0, 0, 0)
        } else {
            // 按 FIT_CENTER 计算图片在视图中的实际显示区域
            val imageRatio = drawable.intrinsicWidth.toDouble() / drawable.intrinsicHeight
            val containerWidth = width
            val containerHeight = height
            if (containerWidth > containerHeight * imageRatio) {
                val width = (containerHeight * imageRatio).toInt()
                val paddingPx = (containerWidth - width) / 2
                imageBounds.set(paddingPx, 0, (containerWidth + width) / 2, containerHeight)
            } else {
                // Otherwise width limits the image; e.g. a 400x600 frame with a 16:9 image: height
                // 225, padding 187, bounds (0, 187, 400, 412).
                val height = (containerWidth / imageRatio).toInt()
                val paddingPx = (containerHeight - height) / 2
                imageBounds.set(0, paddingPx, containerWidth, (containerHeight + height) / 2)
            }
        }

        callback?.onKeynoteRenderComplete(path, pageNumber, imageBounds, loadedDrawable != null)
    }

    /**
     * 预加载下一页
     */
    fun preLoadNextPage(path: String?) {
        Logger2.tag("KeynoteView")
        Logger2.d("preLoadNextPage()")
        if (path == null) return
        if (path == preloadedPath) {
            Logger2.tag("KeynoteView")
            Logger2.i("preLoadNextPage() already preloaded")
            return
        }
        if (!FileUtils2.exists(path)) {
            Logger2.tag("KeynoteView")
            Logger2.i("preLoadNextPage() file not exist")
            return
        }
        preloadedPath = path
        val request = ImageRequest.Builder(context)
                .data(File(path))
                .size(ViewSizeResolver(imageView))
                .target(object : Target {
                    // The result is only logged; nothing is shown and no callback runs.
                    override fun onSuccess(result: Drawable) {
                        Logger2.i(LogFormatter.newMessage(Logger2, "KeynoteView", "preLoadNextPage():success:").append(path).toString())
                    }
                })
                .build()
        Coil.imageLoader(context).enqueue(request)
    }

    /*------------------------------- View Life Cycle ---------------------------------*/

    private var detachedFromWindow = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detachedFromWindow = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachedFromWindow = true
        // After a reattach, a loadPage of the same path decodes again instead of being reported as
        // already showing.
        loadedPath = null
    }
}
