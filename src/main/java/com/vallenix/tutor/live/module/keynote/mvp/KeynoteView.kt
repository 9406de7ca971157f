package com.vallenix.tutor.live.module.keynote.mvp

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.elmedor.android.common.util.ToastUtils
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.module.keynote.ui.KeynoteLoadDelegate
import com.vallenix.tutor.live.module.keynote.ui.RenderCallback
import com.vallenix.tutor.live.module.keynote.ui.KeynoteView as PdfView

/**
 * The room's courseware area: the page view (live_pdf_view) in the room's layout, and the stroke
 * layer over it (live_stroke_view), which takes the shown page's size.
 */
class KeynoteView(rootView: View) : KeynotePageView {

    private val pdfView: PdfView = rootView.findViewById(ViewIds.live_pdf_view)
    private val strokeView: View? = rootView.findViewById(ViewIds.live_stroke_view)

    override fun setPresenter(presenter: KeynotePresenter) {
        pdfView.nextPageProvider = presenter
        pdfView.keynoteLoadDelegate = object : KeynoteLoadDelegate {
            override fun hideLoading() = presenter.onFinishKeynoteLoading()

            // A failed image load leaves the loading tip up until the page is shown again.
            override fun setLoadSuccess(success: Boolean) {
                if (!success) presenter.onKeynoteLoading()
            }

            override fun onFileNotFound() = presenter.onKeynoteLoading()
        }
    }

    override fun preloadPage(path: String?) = pdfView.preLoadNextPage(path)

    override fun showNetworkTip() = ToastUtils.show(StringResourceIds.live_download_slides_fail)

    /** The page is shown centred (fit-centre), so the strokes' layer is centred at its size. */
    override fun updateContentSize(width: Int, height: Int) {
        strokeView?.layoutParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER)
    }

    override fun showDegradeTip(message: String?, callback: RenderCallback) = pdfView.loadDegrade(message, callback)

    override fun showBlankPage(callback: RenderCallback?) = pdfView.loadBlank(callback)

    override fun showPdfPage(path: String?, pageNumber: Int, callback: RenderCallback?) = pdfView.loadPage(path, pageNumber, callback)
}
