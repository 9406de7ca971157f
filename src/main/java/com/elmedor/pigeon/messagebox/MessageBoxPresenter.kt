/*
 * Presents the message box list: paging and refresh are passed to a lazily created list loader,
 * and item clicks log a tracking event with a status code and hand the item's link to the view.
 * The clicked item is kept in selectedItem, which links onItemClick and loadMore. Because of this,
 * a click must come before loadMore will refetch that message.
 */
package com.elmedor.pigeon.messagebox

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.messagebox.model.BaseMessageItem
import com.elmedor.pigeon.messagebox.model.CheckInCoinMessageItem
import com.elmedor.pigeon.messagebox.model.HomeworkMessageItem
import com.elmedor.pigeon.messagebox.model.OrderMessageItem
import com.elmedor.pigeon.messagebox.model.OrderStatus
import com.elmedor.pigeon.messagebox.model.SessionReportMessageItem
import com.elmedor.pigeon.messagebox.model.StudyReportMessageItem
import com.elmedor.pigeon.model.common.episode.homework.HomeworkStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MessageBoxPresenter(private val userType: String) : MessageListPresenter, MvpPresenter<MessageListView> {

    /**
     * Declared lateinit, so it must be assigned before it is first read, or the read throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var job: Job

    var view: MessageListView? = null

    private var selectedItem: BaseMessageItem? = null

    /**
     * It is internal so the loadPage extension can reach it, and it is created on first use.
     */
    internal val repository: MessageRepo by lazy { MessageRepo() }

    /**
     * The loader is built around this presenter on first access, which is the first call to
     * loadMore or refresh.
     */
    override val loader: ListAdapterLoader<BaseMessageItem> by lazy { MessageListLoader(this) }

    override fun loadMore() {
        loader.loadMore()
        // The message stored by onItemClick (a positive id) is fetched again as well; with none,
        // nothing more is asked and no loading is shown.
        val messageId = selectedItem?.messageId ?: 0L
        if (messageId <= 0L) {
            return
        }
        // The loading indicator is hidden in finally, so it is cleared even when the fetch throws.
        launch {
            view?.showLoading()
            try {
                val message = repository.fetchMessage(messageId)
                view?.showMessage(message)
            } catch (exception: TutorApiException) {
                // Failures are ignored; the view keeps its current state
            } finally {
                view?.hideLoading()
                // Cleared on success and on API failure alike, so a later call fetches no message
                // until another item is clicked.
                selectedItem = null
            }
        }
    }

    override fun onViewAttached(view: MessageListView) {
        super.onViewAttached(view)
        // One display event is logged per attach, carrying the user type passed to the
        // constructor.
        FrogTracker.create().apply {
            extra("userType", userType)
            log("/event/MessageBoxList/Display")
        }
    }

    override fun refresh() {
        loader.refresh()
    }

    override fun onItemClick(item: BaseMessageItem) {
        val linkUrl = item.jumpUrl
        // An item without a link does nothing at all: no event is logged and selectedItem stays
        // unchanged.
        if (linkUrl.isNullOrBlank()) {
            return
        }
        // Homework states not listed here and unknown item types give an empty status, while any
        // order status other than PAID or PENDING counts as cancelled.
        val status: String = when (item) {
            is HomeworkMessageItem -> when (item.getHomeworkStatus()) {
                HomeworkStatus.HOMEWORK_NOT_FINISHED -> "homeworkNotFinish"
                HomeworkStatus.HOMEWORK_FINISHED -> "homeworkUnderReview" // 待批改
                HomeworkStatus.HOMEWORK_GRADED -> "homeworkCompleted"     // 已完成
                HomeworkStatus.HOMEWORK_EXPIRED -> "homeworkExpired"
                HomeworkStatus.HOMEWORK_GRADE_EXPIRED -> "homeworkGradeExpired"
                else -> ""
            }
            is OrderMessageItem -> when (item.getOrderStatus()) {
                OrderStatus.PAID -> "orderPaid"
                OrderStatus.PENDING -> "orderPending"
                else -> "orderCancelled"
            }
            is SessionReportMessageItem -> "sessionReport"
            is StudyReportMessageItem -> "studyReport"
            is CheckInCoinMessageItem -> "checkInCoins"
            else -> ""
        }
        FrogTracker.create().apply {
            extra("status", status)
            extra("userType", userType)
            log("/click/MessageBoxList/Message")
        }
        // The item is remembered so the next loadMore refetches this message.
        selectedItem = item
        view?.showError(linkUrl)

    }

    override fun onViewDetached(view: MessageListView) {
        super.onViewDetached(view)
    }

}
