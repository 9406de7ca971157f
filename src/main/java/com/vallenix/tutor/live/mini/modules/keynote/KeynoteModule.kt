/*
 * Keynote view module for the mini room. It sizes the keynote container to 4:3 of the root width
 * on first layout. It sends the keynote view's load events back to the mini presenter, and it
 * carries out the presenter's page, blank, degrade and preload requests on KeynoteView. Dynamic
 * content is built lazily from the module's presenter, so it exists only when both are present at
 * first read.
 */
package com.vallenix.tutor.live.mini.modules.keynote

import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import com.vallenix.tutor.live.databinding.KeynoteThumbsUpBinding
import com.vallenix.tutor.live.mini.modules.MiniModuleEngine
import com.vallenix.tutor.live.module.dynamiccontent.DynamicContentHolder
import com.vallenix.tutor.live.module.dynamiccontent.DynamicContentView2
import com.vallenix.tutor.live.module.keynote.mvp.KeynotePresenter
import com.vallenix.tutor.live.module.keynote.ui.KeynoteLoadDelegate
import com.vallenix.tutor.live.module.keynote.ui.RenderCallback
import com.vallenix.tutor.live.module.keynote.ui.KeynoteView
import com.vallenix.tutor.live.ui.widget.FixAspectFrameLayout

class KeynoteModule(
    val binding: KeynoteThumbsUpBinding,
    val presenter: KeynoteMiniModuleContract
) : MiniModuleEngine<KeynoteMiniPresenterApi>(), KeynoteModuleApi {
    private val container: FixAspectFrameLayout by lazy { binding.liveKeynoteContainer }
    private val keynoteView: KeynoteView by lazy { binding.livePdfView }
    /**
     * Lazy caches the first result, so a null read made before the module or its
     * dynamicContentPresenter exists stays null.
     */
    override val dynamicContent: DynamicContentView2? by lazy {
        module?.run {
            dynamicContentPresenter?.let {
                DynamicContentHolder(binding.dynamicContainer, binding.liveKeynoteContainer, it)
            }
        }
    }

    init {
        // 容器尺寸按根布局宽度取 4:3
        binding.rootView.doOnLayout { root ->
            (root.width / 4).let { unit ->
                container.updateLayoutParams<ViewGroup.LayoutParams> {
                    // The integer unit trims any remainder, e.g. a root width of 1082 gives unit
                    // 270 and a 1080×810 container.
                    width = unit * 4
                    height = unit * 3
                }
            }
        }
        // File-not-found puts the mini presenter into its loading state, and hideLoading ends that
        // state; both calls are skipped while module is null.
        binding.livePdfView.keynoteLoadDelegate = object : KeynoteLoadDelegate {
            override fun onFileNotFound() {
                module?.onKeynoteLoading()
            }

            override fun hideLoading() {
                module?.onFinishKeynoteLoading()
            }

            override fun setLoadSuccess(hidden: Boolean) {
                // The default placeholder is shown only while the load is not marked hidden.
                binding.defaultView.visibility = if (hidden) View.GONE else View.VISIBLE
            }

        }
    }

    /**
     * The keynote presenter becomes the view's source for the next page.
     */
    override fun setPresenter(provider: KeynotePresenter) {
        keynoteView.nextPageProvider = provider
    }

    override fun showNetworkTip() {
        presenter.reset()
    }

    override fun showBlankPage(callback: RenderCallback?) {
        keynoteView.loadBlank(callback)
    }

    override fun showPdfPage(pageId: String?, index: Int, callback: RenderCallback?) {
        keynoteView.loadPage(pageId, index, callback)
    }

    override fun preloadPage(path: String?) {
        keynoteView.preLoadNextPage(path)
    }

    override fun showDegradeTip(page: String?, callback: RenderCallback) {
        keynoteView.loadDegrade(page, callback)
    }

    /**
     * Sets the size directly, apart from the 4:3 sizing done on first layout.
     */
    override fun updateContentSize(width: Int, height: Int) {
        container.setWidthAndHeight(width, height)
    }
}
