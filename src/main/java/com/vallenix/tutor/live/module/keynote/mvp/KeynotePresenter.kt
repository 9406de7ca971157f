/*
 * Drives a slide (keynote) view for one live-room episode: room events pick between downloading
 * slide resources, showing the current page and reporting an empty slide set, while download and
 * render callbacks feed back into page display. Page switches run through setCurrentPageId, which
 * logs the previous page's outcome, resets currentPageStatus and asks the room to turn the page.
 * Download success uses that status and the next page to choose between preloading the next page
 * and showing the current page again. init must run before events arrive, because episodeId and
 * pageHandler stay 0 and null until then and most handlers return early on null.
 */
package com.vallenix.tutor.live.module.keynote.mvp

import android.graphics.Rect
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.common.util.FileUtils2
import com.vallenix.tutor.live.data.PageType
import com.vallenix.tutor.live.engine.interfaces.IPage
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageTo
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.keynote.download.KeynoteConvertHelper
import com.vallenix.tutor.live.module.keynote.download.KeynoteDownloadManager
import com.vallenix.tutor.live.module.keynote.download.OnlineKeynoteDownloader
import com.vallenix.tutor.live.module.keynote.ui.KeynoteView
import com.vallenix.tutor.live.module.logger.CoursewareLogger
import com.vallenix.tutor.live.module.logger.DownloadFailureTask
import com.vallenix.tutor.live.module.logger.DownloadInfo
import com.vallenix.tutor.live.module.logger.DownloadStartTask
import com.vallenix.tutor.live.module.logger.DownloadSuccessTask
import com.vallenix.tutor.live.module.logger.LoggerHandlerHolder
import com.vallenix.tutor.live.module.logger.PageSwitchTask
import com.vallenix.tutor.live.module.logger.RenderResourceInfo
import com.vallenix.tutor.live.module.logger.RenderSuccessTask
import com.vallenix.tutor.live.module.statustip.model.LoadingStatusTip
import com.vallenix.tutor.live.room.EnterRoomStep
import com.vallenix.tutor.live.room.RoomActionEvent
import com.vallenix.tutor.live.room.large.BaseLargeRoom
import com.elmedor.android.common.util.DeviceUtils
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.debuglog.DebugLogEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class KeynotePresenter : BaseCoroutineP<KeynotePageView>(), KeynotePresenterContract, KeynoteView.INextPageProvider, CornerstoneListener {

    /**
     * Built into every logger event path, for example "/$tag/KeynoteLoad", so subclasses keep
     * their events apart.
     */
    abstract val tag: String
    override fun getViewClass(): Class<KeynotePageView> = KeynotePageView::class.java

    /**
     * Used to filter room events and download callbacks, so only the episode set in init is
     * handled.
     */
    var episodeId: Int = 0
    private var pageHandler: KeynoteRoomView? = null
    var delegate: PageCallback? = null
    open val resourceLoggerInnerPath: String? = null
    /**
     * Lazy so the logger is built on first use, after a subclass has set its override of
     * resourceLoggerInnerPath; an eager initializer in this base class would read that value
     * before it is set.
     */
    private val resourceLogger by lazy { CoursewareLogger(resourceLoggerInnerPath) }
    /**
     * 用于换页操作
     */
    private var setPageJob: Job? = null

    /**
     * Holds "unknown", "success" or "failure" for the current page; setCurrentPageId logs it and
     * resets it to "unknown".
     */
    private var currentPageStatus: String = "unknown"
    /**
     * Attaches the current page's resource id as a one-element array, or an empty array when there
     * is no handler or no current resource.
     */
    private fun buildResourceDownloadInfo(
        url: String,
        resourceName: String = "",
        sizeBytes: Int = -1,
        path: String = "",
        signature: String? = null
    ) = DownloadInfo(
        episodeId, "keynote", url,
        (pageHandler?.getCurrentPageResourceId()?.let { arrayOf(it) }) ?: arrayOf(),
        resourceName, sizeBytes, path, signature
    )

    private fun buildResourceInfo(
        resourceUrl: String?,
        maxCount: Int = 0,
        tag: String? = null,
        fallback: Any? = null
    ) = RenderResourceInfo(
        episodeId, "keynote", resourceUrl?.let { arrayOf(it) }
            ?: arrayOf(), maxCount, tag, fallback?.toString()
    )

    /**
     * The page id is the room's current page id; onPageLoad's flag is true only for a degraded
     * page.
     */
    abstract class PageCallback {
        abstract fun onPageRendered(pageId: Int)
        abstract fun onPageLoad(pageId: Int, isDegraded: Boolean)
    }

    internal fun isAttached(): Boolean {
        return v != null
    }

    /**
     * attach and detach must alternate, because EventBus rejects registering the same subscriber
     * twice.
     */
    override fun attach(view: KeynotePageView) {
        super.attach(view)
        EventBus.getDefault().register(this)
        view.setPresenter(this)
    }

    override fun detach() {
        super.detach()
        // Clearing delegate means render and load callbacks after detach reach no one.
        delegate = null
        EventBus.getDefault().unregister(this)
    }

    fun init(delegate: PageCallback?) {
        episodeId = roomInterface.roomConfig.episodeId
        pageHandler = roomInterface.largeRoom
        this.delegate = delegate
    }

    /**
     * Lets the view preload the file of the next page, and only when that page is a PDF page.
     */
    override val nextPageFileName: String?
        get() {
            val page = getNextPage()
            if (page?.pageType == PageType.PDF) {
                return getPdfFile(page.resourceId, page.resourceIndex)
            }
            return null
        }

    @Subscribe
    fun onEvent(event: RoomActionEvent?) {
        if (event == null || event.episodeId != episodeId) {
            return
        }
        // Type 2 reports an empty slide set, 3 carries the list of resources to download and 4
        // carries the page to show; other types are ignored.
        when (event.type) {
            2 ->
                onKeynoteResourcesEmpty()
            3 ->
                downloadResource(event.args?.getOrNull(0) as? List<String>)
            4 ->
                loadPage(event.args?.getOrNull(0) as? IPage)
        }
    }

    override fun onStart(id: Int, resourceId: String) {
        if (episodeId != id) return
        val info = buildResourceDownloadInfo(resourceId)
        LoggerHandlerHolder.handler.post(DownloadStartTask(resourceLogger, info))
    }

    /**
     * Decides what a finished download means. If it is the next page's resource, that page is
     * preloaded; this is checked first, so when current and next share the resource only the
     * preload runs, unless the current page is not shown yet (its render then preloads the next
     * page). Any other resource is ignored unless it belongs to the current page, which is then
     * shown again.
     */
    override fun onSuccess(id: Int, resourceId: String, path: String, isDowngrade: Boolean) {
        if (episodeId != id) return
        val info = buildResourceDownloadInfo(resourceId, path)
        LoggerHandlerHolder.handler.post(DownloadSuccessTask(resourceLogger, info))

        // The success is logged before this check, so a download that finishes with no current
        // page or current resource is recorded but changes nothing on screen.
        val pageId = pageHandler?.getCurrentPageId() ?: return
        val currentPageResourceId = pageHandler?.getCurrentPageResourceId() ?: return
        val nextPage = getNextPage()
        val nextPageResourceId = nextPage?.resourceId
        Logger2.tag(tag)
        Logger2.d("download keynote onSuccess: downloaded=${resourceId}, current=$currentPageResourceId, next=$nextPageResourceId")
        val currentPageNotShown = currentPageResourceId == resourceId && currentPageStatus != "success"
        if (nextPage != null && resourceId == nextPageResourceId && !currentPageNotShown) {
            val nextPageFile = getPdfFile(resourceId, nextPage.resourceIndex)
            v?.preloadPage(nextPageFile)
        } else if (currentPageResourceId != resourceId) {
            return
        } else {
            // For example, with the current resource "a" already shown and "a" downloaded again
            // while the next page uses "b", the first branch is skipped and the current page id is
            // applied again with the delayed turn.
            roomInterface.handler.updateEnterStep(EnterRoomStep.GET_KEYNOTE, true)
            setCurrentPageId(pageId, false)
        }
    }

    override fun onFailure(
        id: Int,
        resourceId: String,
        message: String,
        type: LiveAndroid.ErrorType,
        detail: String?,
        errorCode: Int
    ) {
        if (episodeId != id) return
        // A failed download counts as a failed page for the next page-switch log.
        currentPageStatus = "failure"
        // On Wi-Fi, the Wi-Fi details are added to the failure message, and the view shows a
        // network tip.
        val wifiInfo = if (DeviceUtils.isWifi()) ", ${DeviceUtils.getWifiInfo()}" else ""
        val info = buildResourceDownloadInfo(
            resourceId, "",
            errorCode, type.toString(), "$message$wifiInfo: $detail"
        )
        LoggerHandlerHolder.handler.post(
            DownloadFailureTask(
                resourceLogger,
                info,
                0
            )
        )
        if (DeviceUtils.isWifi()) {
            v?.showNetworkTip()
        }
    }

    /**
     * errMsg is a Rect that gives the content size.
     */
    override fun onKeynoteRenderComplete(errorType: String?, status: Int, errMsg: Rect?, isSuccess: Boolean) {
        if (!isSuccess) {
            val pageId = pageHandler?.getCurrentPageId()
            FrogLogger.create().logger.extra("pageId", pageId)
                .extra("status", status)
                .extra("errorType", errorType)
                .extra("errMsg", errMsg)
                .logEvent("/$tag/keynoteRenderFailed")
        }
        // A null errorType marks the keynote step done even when isSuccess is false.
        if (errorType == null) {
            roomInterface.handler.updateEnterStep(EnterRoomStep.GET_KEYNOTE, true)
        }
        if (errMsg != null && errMsg.height() != 0) {
            v?.updateContentSize(errMsg.width(), errMsg.height())
        }
        // Without a current page id, the status, success log and delegate callback are all
        // skipped.
        val pageId = pageHandler?.getCurrentPageId() ?: return
        if (isSuccess) {
            currentPageStatus = "success"
            val info = buildResourceInfo(pageHandler?.getCurrentPageResourceId())
            LoggerHandlerHolder.handler.post(RenderSuccessTask(resourceLogger, info))
        } else {
            currentPageStatus = "failure"
        }
        delegate?.onPageRendered(pageId)
        // This makes the same two room-state updates as onKeynoteResourcesEmpty.
        roomInterface.handler.updateEnterStep(EnterRoomStep.ENTER_ROOM, false)
        roomInterface.handler.setConnectState(2)
    }

    override fun onProgress(downloadedBytes: Long, totalLength: Long, done: Boolean) {
        // ignore
    }

    /**
     * KeynoteInfo applies the handler's current page id again, while PageTo and PageState switch
     * to their own page id, all with the delayed turn.
     */
    override fun onUserData(data: IUserData) {
        val pageHandler = pageHandler ?: return
        when (data) {
            is KeynoteInfo -> setCurrentPageId(pageHandler.getCurrentPageId(), false)
            is PageTo -> setCurrentPageId(data.pageId, false)
            is PageState -> setCurrentPageId(data.pageId, false)
        }
    }

    /**
     * The handler's current page id changes at once, but a non-initial turn waits 200 ms and
     * cancels any pending one, so PageTo 5 then PageTo 6 within 100 ms turns only to page 6.
     */
    open fun setCurrentPageId(pageId: Int, isInitPage: Boolean) {
        val info = buildResourceInfo(
            pageHandler?.getCurrentPageResourceId(), pageId,
            currentPageStatus, isInitPage
        )
        LoggerHandlerHolder.handler.post(
            PageSwitchTask(
                resourceLogger,
                info,
                0
            )
        )
        // The reset happens after logging, so the switch log carries the outcome of the page being
        // left.
        currentPageStatus = "unknown"

        setPageJob?.cancel()
        pageHandler?.updateCurrentPageId(pageId)
        if (isInitPage) {
            pageHandler?.turn2Page(pageId)
        } else {
            setPageJob = launch {
                delay(200)
                pageHandler?.turn2Page(pageId)
            }
        }
    }

    /**
     * Returns null when the room is not a BaseLargeRoom or the next page is not a PDF page, so
     * callers treat only PDF pages as preloadable.
     */
    private fun getNextPage(): IPage? {
        val room = roomInterface.largeRoom
        var nextPage: IPage? = null
        if (room is BaseLargeRoom) {
            nextPage = room.getPage(room.nextPageId)
        }
        return if (nextPage?.pageType == PageType.PDF) {
            nextPage
        } else null
    }

    /**
     * Maps the page index inside a resource to its converted file, then resolves that file under
     * this episode's download location.
     */
    private fun getPdfFile(resourceId: String, index: Int): String {
        val pdfSourcePath = KeynoteConvertHelper.getPagePath(resourceId, index)
        return OnlineKeynoteDownloader.DownloadControl.resolvePath(episodeId, pdfSourcePath)
    }

    private fun loadPage(page: IPage?) {
        // A null page yields -1 only for the log below, since a null page returns before any
        // display.
        val pageId = page?.id ?: -1
        val view = v ?: return
        page ?: return
        val pageHandler = pageHandler
        // A page that is no longer current is dropped and logged as inconsistent rather than
        // shown.
        if (pageHandler == null || pageId != pageHandler.getCurrentPageId()) {
            val event = DebugLogEvent.create()
            event.params["currentPageId"] = pageHandler?.getCurrentPageId().toString()
            event.params["pageId"] = pageId.toString()
            event.log("/$tag/InConsistentPage")
            return
        }
        // A degraded page shows only the degrade tip, and is the only case that reports true to
        // onPageLoad.
        val pageStateDegradeInfo = page.degradeInfo
        if (pageStateDegradeInfo != null && pageStateDegradeInfo.degrade) {
            reportLoad(pageId, "DEGRADE", pageStateDegradeInfo.message)
            delegate?.onPageLoad(pageId, true)
            view.showDegradeTip(pageStateDegradeInfo.message, this)
            return
        }
        delegate?.onPageLoad(pageId, false)
        if (page.pageType == PageType.BLANK) {
            reportLoad(pageId, "BLANK", null)
            view.showBlankPage(this)
            return
        }
        if (page.pageType == PageType.PDF) {
            val pdfFile = getPdfFile(page.resourceId, page.resourceIndex)
            // A missing file starts an immediate download, and the page is still handed to the
            // view; a later onSuccess for that resource shows the current page again.
            checkFile(pdfFile, page.resourceId)
            reportLoad(pageId, "PDF", pdfFile)
            view.showPdfPage(pdfFile, page.resourceIndex, this)
            return
        }
        // Any other page type shows an empty PDF view with no next-page provider.
        reportLoad(pageId, page.pageType?.name, null)
        view.showPdfPage(null, 0, null)
    }

    /**
     * The room moves on without slides, and the lesson and episode ids are logged.
     */
    private fun onKeynoteResourcesEmpty() {
        roomInterface.handler.updateEnterStep(EnterRoomStep.ENTER_ROOM, false)
        roomInterface.handler.setConnectState(2)
        val lessonId = roomInterface.roomConfig.lessonId
        FrogLogger.create().logger
            .extra("lessonId", lessonId)
            .extra("episodeId", episodeId)
            .logEvent("/$tag/EmptyKeynotes")
    }

    private fun reportLoad(pageId: Int, contentType: String?, details: String?) {
        FrogLogger.create().logger
            .extra("contentType", contentType)
            .extra("pageId", pageId)
            .extra("details", details)
            .info("/$tag/KeynoteLoad")
    }

    /**
     * Work runs in a coroutine, and only the file checks run on the IO dispatcher.
     */
    private fun downloadResource(list: List<String>?): Job =
        launch {
            if (list == null) return@launch
            // Only resources that are not yet stored and converted need downloading
            val missing = withContext(Dispatchers.IO) {
                list.filter {
                    val path = OnlineKeynoteDownloader.DownloadControl.resolvePath(episodeId, it)
                    !(FileUtils2.exists(path) && KeynoteConvertHelper.hasCachedImage(path))
                }
            }
            FrogLogger.create().logger
                .extra("size", missing.size)
                .logEvent("/$tag/derived/downloadResource")
            // The keynote step is marked not done before new downloads start; download success or
            // a completed render marks it done again.
            roomInterface.handler.updateEnterStep(EnterRoomStep.GET_KEYNOTE, false)
            // The episode id is captured before the downloader is built, so the task and its log
            // keep the value read here.
            val episodeId = episodeId
            Logger2.tag("OnlineKeynoteDownloader")
            Logger2.d("switchWork: $episodeId")
            // The presenter is the downloader's listener, which routes onStart, onSuccess and
            // onFailure back here; a task is registered even when nothing is missing.
            val task = OnlineKeynoteDownloader(episodeId, missing, this@KeynotePresenter)
            KeynoteDownloadManager.addTaskGroup(task)
            OnlineKeynoteDownloader.current = task
        }

    /**
     * Called from the view to hide the slides loading tip that onKeynoteLoading shows.
     */
    override fun onFinishKeynoteLoading() {
        roomInterface.handler.hideTip(LoadingStatusTip.SlidesLoadingTip.INSTANCE)
    }

    override fun onKeynoteLoading() {
        roomInterface.handler.showTip(LoadingStatusTip.SlidesLoadingTip.INSTANCE)
    }

    /**
     * An existing file marks the keynote step done right away; otherwise that is left to the
     * download's success callback.
     */
    private fun checkFile(path: String, resourceId: String) {
        if (!FileUtils2.exists(path)) {
            OnlineKeynoteDownloader.DownloadControl.downloadNow(resourceId)
        } else {
            roomInterface.handler.updateEnterStep(EnterRoomStep.GET_KEYNOTE, true)
        }
    }
}
