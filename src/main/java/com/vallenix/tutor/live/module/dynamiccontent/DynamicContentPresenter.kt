package com.vallenix.tutor.live.module.dynamiccontent

import androidx.collection.ArrayMap
import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.download.DownloadException
import com.vallenix.tutor.live.download.DownloadManager
import com.vallenix.tutor.live.download.dynamiccontent.DynamicContentScheduler
import com.vallenix.tutor.live.download.dynamiccontent.DefaultDynamicContentCallback
import com.vallenix.tutor.live.download.dynamiccontent.data.DynamicContentInfo
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.ContentHolder
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.ContentInfo
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.DynamicContentListener
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.config.DynamicContentConfigWidgetData
import com.vallenix.tutor.live.engine.widget.config.DynamicContentConfigs
import com.vallenix.tutor.live.engine.widget.config.PageDynamicContentConfig
import com.vallenix.tutor.live.engine.widget.state.DynamicContentStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.DynamicContentStates
import com.vallenix.tutor.live.engine.widget.state.PageDynamicContentState
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageTo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.UpdateSection
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.dynamiccontent.data.DynamicContentEvent
import com.vallenix.tutor.live.module.dynamiccontent.data.DynamicContentProperty
import com.vallenix.tutor.live.module.logger.CoursewareLogger
import com.vallenix.tutor.live.module.logger.DownloadInfo
import com.vallenix.tutor.live.module.logger.DownloadStartTask
import com.vallenix.tutor.live.module.logger.DownloadSuccessTask
import com.vallenix.tutor.live.module.logger.LoggerHandlerHolder
import com.vallenix.tutor.live.module.logger.RenderResourceInfo
import com.vallenix.tutor.live.module.logger.RenderSuccessTask
import com.vallenix.tutor.live.room.large.BaseLargeRoom
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pl.droidsonroids.gif.GifIOException

/**
 * Presenter for the current page's dynamic content. It maps resource ids to their properties,
 * downloads missing files, renders them and logs each step.
 */
open class DynamicContentPresenter : BaseP<DynamicContentView2>(), DynamicContentPresenterCallback, DynamicContentListener, CornerstoneListener {
    var room: BaseLargeRoom? = null
    /**
     * Holds only the current page's resources. It is cleared and refilled on every page change.
     */
    val resourceId2Property = ArrayMap<String, DynamicContentProperty>(1)
    /**
     * Render or download outcome for the current page. It is logged when the page is left, then
     * reset to "unknown".
     */
    private var currentPageStatus = "unknown"
    private var downloadAdapter: DynamicContentScheduler? = null
    private var currentPageId: Int = 0
    private var episodeId: Int = 0
    open val isOffline: Boolean = false
    open val resourceLoggerInnerPath: String? = "Live"
    private val resourceLogger by lazy { CoursewareLogger(this.resourceLoggerInnerPath) }


    override fun onProgress(current: Long, total: Long, isFinished: Boolean) {

    }

    override fun getViewClass(): Class<DynamicContentView2> = DynamicContentView2::class.java

    override fun attach(view: DynamicContentView2) {
        super.attach(view)
        this.room = roomInterface.largeRoom
        // Keeps the previous page id when no room is available.
        this.currentPageId = this.room?.currentPageIdR ?: this.currentPageId
        this.episodeId = roomInterface.roomConfig.episodeId

        EventBus.getDefault().register(this)
    }

    override fun detach() {
        EventBus.getDefault().unregister(this)
        // Cancels pending downloads by scheduler tag so no callbacks reach a detached view.
        this.downloadAdapter?.let { DownloadManager.cancelByTarget(it.taskQueue) }
        super.detach()
    }

    open fun isPlaying(resourceId: String) = resourceId2Property[resourceId]?.playing == true

    fun updateDynamicContentPlayStatus(resourceId: String) {
        if (isPlaying(resourceId)) {
            v?.showPlaying(resourceId)
        } else {
            v?.setPlayStatus(resourceId, true)
        }
    }

    open fun renderDynamicContent(resourceId: String, filePath: String, resourceType: PageDynamicContentConfig.DynamicContentResourceType) {
        try {
            v?.renderContent(resourceId, filePath, resourceType)
            updateDynamicContentPlayStatus(resourceId)
            currentPageStatus = RENDER_STATUS_SUCCESS
        } catch (e: GifIOException) {
            FrogLogger.get()
                    .logger.extra("resourceId", resourceId)
                    .extra("errMsg", e.message)
                    .logEvent("/DynamicContent/renderDynamicContent")
            v?.showError(resourceId)
            currentPageStatus = RENDER_STATUS_FAILED
        }
        // A GifIOException sets the failed status, so only a successful render is logged. Other
        // exceptions propagate.
        if (currentPageStatus == RENDER_STATUS_SUCCESS) {
            val info = buildResourceInfo(resourceId)
            LoggerHandlerHolder.handler.post(RenderSuccessTask(resourceLogger, info))
        }
    }

    @Subscribe
    open fun onEvent(event: DynamicContentEvent) {
        if (isOffline) {
            return// 离线播放页不支持在线播放
        }
        // The previous scheduler's downloads are cancelled before it is replaced. The new
        // scheduler is created even when the list is empty, so later enqueue calls still work.
        downloadAdapter?.let { DownloadManager.cancelByTarget(it.taskQueue) }
        val list = arrayListOf<ContentInfo>()
        for (contentInfo in event.contentInfos) {
            if (contentInfo.isFileExist()) {// 已下载过的不用再下载
                continue
            }
            list.add(contentInfo)
        }
        downloadAdapter = DynamicContentScheduler(episodeId, list, this, DefaultDynamicContentCallback("online")).also {
            DownloadManager.enqueueAll(it.tasks)
        }
    }

    override fun onReloadClick(resourceId: String) {
        // Does nothing until an event has created a scheduler.
        downloadAdapter?.enqueue(DynamicContentInfo(resourceId))// 手动重试
    }

    override fun onStart(position: Int, holder: ContentHolder) {
        val info = buildResourceDownloadInfo(holder.info.resourceId)
        LoggerHandlerHolder.handler.post(DownloadStartTask(resourceLogger, info))
    }

    override fun onSuccess(position: Int, holder: ContentHolder, fromCache: Boolean) {
        val info = buildResourceDownloadInfo(holder.info.resourceId, holder.info.filePath)
        LoggerHandlerHolder.handler.post(DownloadSuccessTask(resourceLogger, info))
        // A download can finish after the page changed. It is logged but rendered only if the
        // resource belongs to the current page.
        if (!resourceId2Property.keys.contains(holder.info.resourceId)) {
            return
        }
        val resourceType = resourceId2Property[holder.info.resourceId]?.type ?: PageDynamicContentConfig.DynamicContentResourceType.DEFAULT
        renderDynamicContent(holder.info.resourceId, holder.info.filePath, resourceType)
    }

    override fun onError(holder: ContentHolder, e: DownloadException?) {
        val info = buildResourceDownloadInfo(holder.info.resourceId,
                errorCode = e?.code() ?: 0,
                errorType = e?.errorType?.toString() ?: "",
                errorMessage = e?.message)
        LoggerHandlerHolder.handler.post {
            // A null or blank eventType turns off error reporting.
            if (!resourceLogger.eventType.isNullOrBlank() && info.url != null) {
                resourceLogger.reportResourceLoad(resourceLogger.buildEventPath("Download/Error"), info)
                resourceLogger.timestamps.remove(info.url)
            }
        }
        currentPageStatus = "failure"
        v?.showError(holder.info.resourceId)
    }

    override fun onUserData(userData: IUserData) {
        if (userData is RoomInfo) {
            DynamicContentStates.find(userData)?.let {
                onWidgetState(it)
            }
        } else if (userData is WidgetState<*> && userData.getWidgetData() is DynamicContentStateWidgetData) {
            onWidgetState(userData.getWidgetData() as DynamicContentStateWidgetData)
        } else if (userData is PageState && this.currentPageId != userData.pageId) {
            onPage(userData.pageId)
        } else if (userData is PageTo && this.currentPageId != userData.pageId) {
            onPage(userData.pageId)
        } else if (userData is KeynoteInfo || userData is UpdateSection) {
            // The keynote or a section of it changed (a replay's first page comes with its keynote):
            // the current page's contents are read again.
            room?.let { onPage(it.currentPageIdR) }
        }
    }

    private fun onPage(pageId: Int) {
        v?.run {
            this.clearContents()
        }

        // Logs the outgoing page's status and resource ids before they are reset and cleared.
        // maxCount carries the new page id.
        val info = buildResourceInfo(resourceId = null, maxCount = pageId, tag = currentPageStatus)
        LoggerHandlerHolder.handler.post {
            val logger = resourceLogger
            // Skips reporting when no event type is set, or when this maxCount was already
            // reported as the last page.
            if (logger.eventType.isNullOrBlank() || logger.lastPageId == info.maxCount) return@post
            // If some URL has no recorded error, the error and URL counts are added to the tag,
            // e.g. 2 errors over 5 URLs turn "success" into "unknown/2/5".
            if (info.resourceUrls.any { !logger.errors.contains(it) }) {
                if (info.tag == "success") {
                    info.tag = "unknown/${logger.errors.size}/${info.resourceUrls.size}"
                } else {
                    info.tag += "/${logger.errors.size}/${info.resourceUrls.size}"
                }
            }
            logger.reportRender(logger.buildEventPath("Render/Switch"), info)
            logger.renderStartTime = System.currentTimeMillis()
            logger.lastPageId = info.maxCount
            logger.errors.clear()
        }
        currentPageStatus = "unknown"
        resourceId2Property.clear()// 切ppt缓存清除

        this.currentPageId = pageId
        getConfigByPageId(pageId)?.pageDynamicContentConfigs?.let { configs ->
            v?.showConfigs(configs)
            for (config in configs) {
                val resourceId = config.resourceId
                if (resourceId != null) {
                    resourceId2Property[resourceId] = DynamicContentProperty(config.dynamicContentType())
                    // Offline pages render only files already on disk. A missing file is skipped
                    // and nothing is downloaded.
                    if (isOffline) {
                        DynamicContentInfo(resourceId, true, episodeId).takeIf { it.isFileExist() }?.filePath?.let {
                            renderDynamicContent(resourceId, it, config.dynamicContentType())
                        }
                        continue
                    }
                    val contentInfo = DynamicContentInfo(resourceId)
                    if (contentInfo.isFileExist()) {// 已下载的直接渲染
                        renderDynamicContent(resourceId, contentInfo.filePath, config.dynamicContentType())
                    } else {
                        // The file is fetched only if a scheduler exists; otherwise nothing is
                        // rendered until it is downloaded.
                        downloadAdapter?.enqueue(contentInfo)
                    }
                }
            }
            // Runs after the map is filled, because onWidgetState sets playing only for ids
            // already in the map.
            room?.roomInfo?.let {
                DynamicContentStates.find(it)?.let { data ->
                    onWidgetState(data)
                }
            }
        }
    }

    open fun afterKeynoteShow(pageId: Int) {
        getConfigByPageId(pageId)?.let { data ->
            data.pageDynamicContentConfigs?.let {
                v?.showKeynoteConfigs(it)
            }
        }
    }

    private fun onWidgetState(data: DynamicContentStateWidgetData) {
        data.pageDynamicContentStates?.let { states ->
            for (pageDynamicContentState in states) {
                // Ids not on the current page get no property update, but the view is still told
                // their status.
                resourceId2Property[pageDynamicContentState.resourceId]?.playing = pageDynamicContentState.dynamicContentStatus() == PageDynamicContentState.DynamicContentStatus.START

                updateDynamicContentPlayStatus(pageDynamicContentState.resourceId)
            }
        }
    }

    private fun getConfigByPageId(pageId: Int = this.currentPageId): DynamicContentConfigWidgetData? {
        return room?.getPage(pageId)?.let {
            DynamicContentConfigs.find(it)
        }
    }

    private fun buildResourceDownloadInfo(resourceId: String, path: String = "", errorCode: Int = -1, errorType: String = "", errorMessage: String? = null)
            = DownloadInfo(episodeId, "dynamicContent", resourceId, resourceId2Property.keys.toTypedArray(), path, errorCode, errorType, errorMessage)

    /**
     * A null or blank id reports every resource of the current page.
     */
    private fun buildResourceInfo(resourceId: String?, maxCount: Int = 0, tag: String? = null)
            = RenderResourceInfo(episodeId, "dynamicContent", if (resourceId.isNullOrBlank()) resourceId2Property.keys.toTypedArray() else arrayOf(resourceId), maxCount, tag, null)

    companion object {
        private const val RENDER_STATUS_SUCCESS = "success"
        private const val RENDER_STATUS_FAILED = "renderFailed"
    }

}
