package com.vallenix.tutor.live.room.large

import android.text.TextUtils
import android.util.SparseArray
import com.elmedor.pigeon.common.model.BaseData
import com.vallenix.tutor.live.data.PageType
import com.vallenix.tutor.live.data.stroke.StrokeType
import com.vallenix.tutor.live.download.dynamiccontent.data.DynamicContentInfo
import com.vallenix.tutor.live.engine.interfaces.IStage
import com.vallenix.tutor.live.engine.widget.config.BeforeStartConfig
import com.vallenix.tutor.live.engine.widget.config.DynamicContentConfigs
import com.vallenix.tutor.live.engine.widget.config.GlobalWidgetConfig
import com.vallenix.tutor.live.engine.widget.config.SignInConfigs
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.QuizStates
import com.vallenix.tutor.live.engine.wrappers.common.LassoState
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.StudentEnterResult
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.StyleConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.InsertPageAfter
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.InsertSection
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynotePage
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteSection
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.UpdateSection
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.ActiveStage
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.Membership
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.Stroke
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.StrokeInfo
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.highschool.module.data.PageData
import com.vallenix.tutor.live.module.dynamiccontent.data.DynamicContentEvent

import com.vallenix.tutor.live.module.keynote.mvp.KeynoteRoomView
import com.vallenix.tutor.live.module.roomstatus.RoomInfoStatusHandler
import com.vallenix.tutor.live.room.RoomActionEvent
import org.greenrobot.eventbus.EventBus

class BaseLargeRoom(private val episodeId: Int) : BaseData(),
    KeynoteRoomView,
    RoomInfoStatusHandler<RoomInfo> {
    private var _enterResult: StudentEnterResult? = null
    private var _roomConfig: RoomConfig? = null
    private var keynoteInfo: KeynoteInfo? = null
    private var mRoomInfo: RoomInfo? = null

    // 教材相关
    private val sectionDataMap: MutableMap<Int, KeynoteHolder> =
        HashMap() //key:sectionID -> section
    private val pageDataMap: MutableMap<Int, PageData> = HashMap() //key:pageID -> PageData
    private val pageList: MutableList<Int> = ArrayList() //pageIdList

    // 笔记相关
    private var curPageIdR = 0
    private val _pageStrokeInfoCache: SparseArray<MutableList<Stroke>> = SparseArray()

    override fun getBeforeStartConfig(): BeforeStartConfig? {
        val config = _roomConfig ?: return null
        return GlobalWidgetConfig.getGlobalWidgetConfig(config)?.beforeStartConfig
    }

    /**
     * Strokes are deduplicated by strokeId per page. The first stroke stored under an id wins, and
     * later strokes with the same id are dropped rather than replacing it.
     */
    private fun appendStrokeToCache(stroke: Stroke) {
        val list = _pageStrokeInfoCache[stroke.strokePageId] ?: ArrayList()
        _pageStrokeInfoCache.put(stroke.strokePageId, list)
        if (list.none { it.strokeId == stroke.strokeId }) {
            list.add(stroke)
        }
    }

    fun getCurPageIdR() = curPageIdR

    /*
     * 生成教材模型
     * */
    private fun buildData(list: List<KeynoteSection>?, parentSectionId: Int) {
        if (list == null) return
        for (keynoteSection in list) {
            //sectionDataMap生成
            val holder = KeynoteHolder()
            holder.keynoteSection = keynoteSection
            sectionDataMap[keynoteSection.id] = holder
            //pagesMap生成
            for (page in keynoteSection.pages) {
                val pageData = PageData(keynoteSection.id, page)
                pageDataMap[page.id] = pageData
                pageList.add(page.id)
            }
            //如果有子节点，递归生成数据
            buildData(keynoteSection.subSections, keynoteSection.id)
        }
    }

    /**
     * Only lasso strokes without a vector are removed, on every page. Lasso strokes that carry a
     * vector stay. The iterator is used so removal during the walk does not break iteration.
     */
    private fun clearCachedLassoStateStroke() {
        val array = getPageStrokeInfoCache()
        val size = array.size()
        for (i in 0 until size) {
            val key = array.keyAt(i)
            val value = array.valueAt(i)
            val iterator = value.iterator()
            while (iterator.hasNext()) {
                val stroke = iterator.next()
                if (stroke.strokeType === StrokeType.LASSO) {
                    if (stroke.vector == null) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Null when the current page id is not in the model, for example before keynote data arrives.
     */
    val currentPage: PageData?
        get() = pageDataMap[getCurrentPageId()]

    override fun getCurrentPageId(): Int {
        return curPageIdR
    }

    private fun getPageData(pageId: Int): PageData? {
        return pageDataMap[pageId]
    }

    fun getPage(pageId: Int): KeynotePage? {
        return getPageData(pageId)?.page
    }

    // 所在章节的页数，索引越界或无数据时为0
    private fun getChildCountOfParent(index: Int): Int {
        var count = 0
        if (index >= 0 && index < pageList.size) {
            if (getPageData(pageList[index]) == null) {
                return 0
            }
            // Counts every page of the run that shares this page's section. For sections [A, A, B,
            // B, B] and index 3: one page before, one after, plus itself gives 3. Out-of-range
            // indexes and pages with no data give 0.
            count = getSiblingCountAfter(index) + getSiblingCountBefore(index) + 1
        }
        return count
    }

    private fun getIndexInParent(index: Int): Int {
        return if (getChildCountOfParent(index) <= 0) 0 else getSiblingCountBefore(index)
    }

    // 同一章节内当前页之后的页数
    private fun getSiblingCountAfter(index: Int): Int {
        val pageData = getPageData(pageList[index]) ?: return 0
        var i = index + 1
        while (i < pageList.size) {
            val otherPageData = getPageData(pageList[i])
            if (otherPageData != null && otherPageData.sectionId != pageData.sectionId) {
                break
            }
            i++
        }
        return i - index - 1
    }

    // 同一章节内当前页之前的页数
    private fun getSiblingCountBefore(index: Int): Int {
        // Mirror of getSiblingCountAfter. For [A, B, B] and index 2 the loop stops at 0, giving 1.
        val pageData = getPageData(pageList[index]) ?: return 0
        var i = index - 1
        while (i >= 0) {
            val otherPageData = getPageData(pageList[i])
            if (otherPageData != null && otherPageData.sectionId != pageData.sectionId) {
                break
            }
            i--
        }
        return index - i - 1
    }

    override fun getCurrentPageResourceId(): String? {
        return currentPage?.page?.resourceId
    }

    val currentSection: KeynoteHolder?
        get() = getSection(getCurrentPageId())

    fun getSection(pageId: Int): KeynoteHolder? {
        val pageData = getPageData(pageId) ?: return null
        return sectionDataMap[pageData.sectionId]
    }
    val currentPageIdR: Int
        get() = curPageIdR

    private fun reGenerateData() {
        sectionDataMap.clear()
        pageDataMap.clear()
        pageList.clear()
        buildData(keynoteInfo?.sections, NULL_PARENT_SECTION_ID)
    }

    val nextPageId: Int
        get() {
            if (keynoteInfo == null || pageList.isEmpty()) {
                return 0 //没数据
            }
            val curIndex = pageList.indexOf(curPageIdR)
            // If the current page is not in the list, the first page is returned. On the last page
            // the same page is returned. For 3 pages and curIndex 2, min(3, 2) stays at index 2.
            return pageList[if (curIndex < 0) 0 else minOf(curIndex + 1, pageList.size - 1)]
        }

    val prePageId: Int
        get() {
            if (keynoteInfo == null || pageList.isEmpty()) {
                return 0
            }
            val curIndex = pageList.indexOf(curPageIdR)
            // On the first page, or when the current page is unknown, the first page is returned.
            return pageList[if (curIndex < 0) 0 else maxOf(curIndex - 1, 0)]
        }

    internal fun getPageStrokeInfoCache(): SparseArray<MutableList<Stroke>> = _pageStrokeInfoCache

    //// **********************下载相关 * 开始*************************** ////
    private fun downloadKeynotes() {
        val resourceList = mutableListOf<String?>()
        for (i in pageList) {
            val pageData = pageDataMap[i] ?: continue
            val resourceId = pageData.page.resourceId
            if (pageData.page.pageType === PageType.PDF && !resourceList.contains(resourceId)) {
                resourceList.add(resourceId)
            }
        }
        if (resourceList.isEmpty()) {
            RoomActionEvent(episodeId).also {
                it.type = 2
            }.post()
            return
        }
        RoomActionEvent(episodeId).also {
            it.type = 3
            it.setData(resourceList)
        }.post()
    }

    private fun downloadDynamicContent() {
        // Walks the HashMap, so the order is not page order. Duplicate resource ids are kept. The
        // event is posted even when the list is empty.
        val list = ArrayList<DynamicContentInfo>(pageDataMap.size)
        for (entry in pageDataMap.entries) {
            val pageData = entry.value ?: continue
            val dynamicContentConfigs = DynamicContentConfigs.find(pageData.page)
            if (dynamicContentConfigs == null
                || dynamicContentConfigs.pageDynamicContentConfigs.isNullOrEmpty()
            ) {
                continue
            }
            for (config in dynamicContentConfigs.pageDynamicContentConfigs) {
                val resourceId = config.resourceId
                if (resourceId.isNullOrBlank()) {
                    continue
                }
                list.add(DynamicContentInfo(resourceId))
            }
        }
        EventBus.getDefault().post(DynamicContentEvent(list))
    }

    //// **********************下载相关 * 结束*************************** ////
    override fun inQuiz(): Boolean {
        var inQuizing = false
        val roomInfo = roomInfo ?: return false
        if (roomInfo.pageState == null) {
            return false
        }
        val inClassQuizWidgetData = QuizStates.find(roomInfo)
        // True only when the quiz status is QUIZING, END or SWITCH_RANK, and only when page state
        // is present.
        if (inClassQuizWidgetData != null && (inClassQuizWidgetData.quizStatus() == QuizStateWidgetData.QuizStatus.QUIZING ||
                        inClassQuizWidgetData.quizStatus() == QuizStateWidgetData.QuizStatus.END ||
                        inClassQuizWidgetData.quizStatus() == QuizStateWidgetData.QuizStatus.SWITCH_RANK)) {
            inQuizing = true
        }
        return inQuizing
    }

    internal fun getEnterResult(): StudentEnterResult? {
        return _enterResult
    }

    internal fun getRoomConfig(): RoomConfig? {
        return _roomConfig
    }





    ///////////////////////////////////////////////////////
    ///////////// 信令处理
    //////////////////////////////////////////////////////
    fun activeStage(stage: ActiveStage) {
        (FrogLogger.get() as FrogLogger).logger.withValue("stageToActive", stage)
            .info("/baseLargeRoom/activeStage/before")
        // Nothing is posted when there is no room info or the stage is not activated. Only LESSON
        // (type 5, with the active time) and POST_CLASS (type 6) post events.
        val activeStage = roomInfo?.stageInfo?.activeStage(stage) ?: return
        (FrogLogger.get() as FrogLogger).logger.withValue("activatedState", activeStage.type)
            .info("/baseLargeRoom/activeStage/after")
        when (activeStage.type) {
            IStage.StageType.LESSON -> RoomActionEvent(episodeId).also {
                it.type = 5
                it.setData(stage.activeTime)
            }.post()
            IStage.StageType.POST_CLASS -> RoomActionEvent(episodeId).also {
                it.type = 6
            }.post()
            else -> {

            }
        }
    }

    fun updateMemberShip(membership: Membership?) {
        val roomInfo = roomInfo ?: return
        roomInfo.membership = membership
        updateRoomStatus()
    }

    fun updateSection(section: UpdateSection) {
        // An update with no sections leaves the model untouched. insertSection has no such guard.
        if (section.sections.isEmpty()) {
            return
        }
        keynoteInfo?.updateSection(section)
        // The model must be rebuilt before the downloads, because both downloads read pageList and
        // pageDataMap.
        reGenerateData()
        downloadKeynotes()
        downloadDynamicContent()
    }

    fun updateStudentEnterResult(result: StudentEnterResult) {
        _enterResult = result
        _roomConfig = result.roomConfig
    }

    fun updateRoomConfig(config: RoomConfig?) {
        _roomConfig = config
    }

    override fun updateCurrentPageId(pageId: Int) {
        updateCurrentPageIdR(pageId)
    }

    override fun turn2Page(pageId: Int) {
        innerSetCurrentPageId(pageId)
    }

    fun insertSection(section: InsertSection) {
        keynoteInfo?.insertSection(section)
        reGenerateData()
        downloadKeynotes()
        downloadDynamicContent()

    }

    fun insertPage(after: InsertPageAfter): Boolean {
        keynoteInfo?.insertPage(after)
        (FrogLogger.get() as FrogLogger).logger.withValue("page", after.page)
            .info("/baseLargeRoom/derived/insertPage")
        val page = after.page ?: return false
        // keynoteInfo has already been updated before either early false return here.
        val oldPageData = pageDataMap[after.currentPageId] ?: return false
        val holder: KeynoteHolder? = sectionDataMap[oldPageData.sectionId]
        val keynoteSection = holder?.keynoteSection
        val pages = keynoteSection?.pages
        val index = pages?.indexOf(oldPageData.page) ?: -1
        val size = pages?.size ?: 0
        // The page is added to the section's list only when the old page is found there. The
        // following rebuild then places it in pageList right after the old page.
        if (index in 0 until size) {
            pages?.add(index + 1, page)
        }
        reGenerateData()
        // A PDF page is downloaded at once by itself, not through the RoomActionEvent that
        // downloadKeynotes posts.
        if (page.pageType === PageType.PDF) {
            KeynotePageDownload.downloadNow(page.resourceId)
        }
        return true
    }

    fun updateKeynoteInfo(keynoteInfo: KeynoteInfo?) {
        // Only a different instance triggers a rebuild, so changes made inside the same
        // KeynoteInfo object do not pass through here. The current page is set without posting a
        // page event.
        if (keynoteInfo == null || this.keynoteInfo === keynoteInfo) {
            return
        }
        this.keynoteInfo = keynoteInfo
        //生成教材
        reGenerateData()
        updateCurrentPageIdR(keynoteInfo.currentPageId)

        //下载
        downloadKeynotes()
        downloadDynamicContent()
    }




    fun onStyleConfig(styleConfig: StyleConfig) {
        _roomConfig?.styleConfig = styleConfig
    }

    fun updatePageState(pageState: PageState?) {
        // Ignored until room info exists. Strokes from the page state are merged into the cache,
        // never replaced.
        if (roomInfo == null || pageState == null) return
        roomInfo?.pageState = pageState
        onPageSate(pageState)
    }

    private fun onPageSate(pageState: PageState) {
        val strokeInfo = pageState.strokeInfo
        if (strokeInfo != null) {
            val strokes = strokeInfo.strokes
            if (strokes != null) {
                for (stroke in strokes) {
                    appendStrokeToCache(stroke)
                }
            }
        }
        for (stroke in pageState.extraStrokeInfoList) {
            for (s: Stroke in stroke.strokes) {
                appendStrokeToCache(s)
            }
        }
        val lassoState = pageState.lassoState
        if (lassoState != null) onLassoState(lassoState)
    }

    private fun innerSetCurrentPageId(pageId: Int) {
        if (keynoteInfo == null) return
        if (pageList.indexOf(pageId) < 0) return
        val pPageData = pageDataMap[pageId] ?: return

        // Degrade info from the current page state is set on the page before the page event (type
        // 4) carries that page.
        if (roomInfo != null && roomInfo?.pageState != null) {
            pPageData.page.degradeInfo = roomInfo?.pageState?.degradeInfo
        }
        updateCurrentPageIdR(pageId)
        RoomActionEvent(episodeId).also {
            it.type = 4
            it.setData(pPageData.page)
        }.post()
        updateRoomStatus()
    }

    private fun updateCurrentPageIdR(pageId: Int) {
        curPageIdR = pageId
    }

    /*
     * 是否是空白页
     * */
    fun isBlankPage(pageId: Int): Boolean {
        // Builds the keynote model on demand from roomInfo if it has not been built yet. An
        // unknown page is not blank; a known page is blank when its resourceId is null or empty.
        if (keynoteInfo == null && roomInfo != null) {
            updateKeynoteInfo(roomInfo?.keynoteInfo)
        }
        val page = getPage(pageId)
        return page != null && TextUtils.isEmpty(page.resourceId)
    }

    override fun getRoomInfo(): RoomInfo? = mRoomInfo

    fun updateRoomInfo(info: RoomInfo) {
        mRoomInfo = info
        // The keynote model is built before the type 0 event, so listeners of that event see the
        // current pages.
        updateKeynoteInfo(info.keynoteInfo)
        RoomActionEvent(episodeId).also {
            it.type = 0
            it.setData(info)
        }.post()
        updateRoomStatus()
    }

    private fun updateRoomStatus() {
        val roomInfo = roomInfo ?: return
        RoomActionEvent(episodeId).also {
            it.type = 1
            it.setData(roomInfo)
        }.post()
    }

    override fun isSignInConfigNullOrNotOpen(): Boolean {
        val roomConfig = _roomConfig
        val config = if (roomConfig != null) SignInConfigs.find(roomConfig) else null
        // True when there is no room config, no sign-in config, or sign-in is disabled.
        return config == null || !config.signInEnabled
    }

    fun onStrokeInfo(strokeInfo: StrokeInfo) {
        // Replaces the page's cached strokes as a whole, unlike onStroke, which merges by
        // strokeId.
        _pageStrokeInfoCache.put(strokeInfo.pageId, strokeInfo.strokes)
    }

    fun onStroke(stroke: Stroke) {
        appendStrokeToCache(stroke)
    }

    fun onLassoState(lassoState: LassoState) {
        // An available lasso is cached as a stroke. Otherwise every vector-less lasso stroke is
        // removed from all pages.
        if (lassoState.isAvailable) {
            appendStrokeToCache(Stroke.fromLassoState(lassoState))
            return
        }
        clearCachedLassoStateStroke()
    }

    /**
     * Merges into the cache. A page not yet cached takes the incoming list as it is, with no
     * deduplication. On a cached page, strokes whose id is already there are kept and incoming
     * ones with that id are dropped.
     */
    fun beforeSimulateRoom(pageStrokes: SparseArray<MutableList<Stroke>>) {
        for (i in 0 until pageStrokes.size()) {
            val pageId = pageStrokes.keyAt(i)
            val incomingStrokes = pageStrokes.valueAt(i)
            val oldStrokes = _pageStrokeInfoCache[pageId]
            if (oldStrokes == null) {
                _pageStrokeInfoCache.put(pageId, incomingStrokes)
                continue
            }
            for (incoming in incomingStrokes) {
                if (oldStrokes.none { it.strokeId == incoming.strokeId }) {
                    oldStrokes.add(incoming)
                }
            }
        }
    }

    companion object {
        /**
         * Parent id passed for top-level sections.
         */
        private const val NULL_PARENT_SECTION_ID = 0
    }
}
