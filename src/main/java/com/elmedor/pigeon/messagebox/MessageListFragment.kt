/*
 * Shows the message box as a paged list in a RecyclerAdapter whose registry maps each message item
 * class to its row factory. onViewCreated sets the title and builds a ListPresenterHelper around
 * the recycler view with a state view and a load-more footer. It then attaches the presenter and
 * passes the presenter's loader with this view to MvpListBinder. onDestroyView undoes the three
 * presenter steps in reverse order. Loaded pages reach the adapter through the success listener
 * that bindLoader adds, and showMessage replaces a single message's row in place.
 */
package com.elmedor.pigeon.messagebox

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.mvp.list.MvpListBinder
import com.elmedor.pigeon.infra.navigation.TitleNavigation
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.infra.widget.list.view.LoadMoreFooterView
import com.elmedor.pigeon.messagebox.model.BaseMessageItem
import com.elmedor.pigeon.messagebox.model.CheckInCoinMessageItem
import com.elmedor.pigeon.messagebox.model.HomeworkMessageItem
import com.elmedor.pigeon.messagebox.model.OrderMessageItem
import com.elmedor.pigeon.messagebox.model.SessionReportMessageItem
import com.elmedor.pigeon.messagebox.model.StudyReportMessageItem
import com.elmedor.pigeon.messagebox.model.UnknownMessageItem

/**
 * The message box page: the user's messages, page by page, newest first; a tap on a message opens
 * its route.
 */
class MessageListFragment : BaseFragment(), MessageListView {

    @JvmField
    val presenter: MessageBoxPresenter =
        MessageBoxPresenter(Mediator.userService().paidType.value)

    /**
     * Each registered class is its own view type; an item of an unregistered class takes the
     * factory of its nearest registered supertype, and the registry throws if there is none.
     */
    private val adapter = RecyclerAdapter().also {
        it.typeRegistry.register(HomeworkMessageItem::class.java, HomeworkMessageHolderFactory(this))
        it.typeRegistry.register(OrderMessageItem::class.java, OrderMessageHolderFactory(this))
        it.typeRegistry.register(SessionReportMessageItem::class.java, SessionReportMessageHolderFactory(this))
        it.typeRegistry.register(StudyReportMessageItem::class.java, StudyReportMessageHolderFactory(this))
        it.typeRegistry.register(CheckInCoinMessageItem::class.java, CheckInCoinMessageHolderFactory(this))
        it.typeRegistry.register(UnknownMessageItem::class.java, UnknownMessageHolderFactory())
    }

    /**
     * Set in onViewCreated; as a lateinit it throws if read before then.
     */
    override lateinit var listView: ListPresenterHelper

    override fun getLayoutId(): Int = R.layout.tutor_fragment_message_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleBar = view.findViewById<TitleNavigation>(R.id.titleBar)
        // A title passed under BUNDLE_KEY_TITLE takes precedence over the default title string.
        titleBar.setTitle(arguments?.getString(BUNDLE_KEY_TITLE) ?: getString(R.string.tutor_message_list_title))
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The trailing lambda gives ListPresenterHelper a way to start presenter.refresh().
        listView = ListPresenterHelper(
            null, recyclerView, adapter, ListStateView(recyclerView.context),
            LoadMoreFooterView(recyclerView.context)
        ) { presenter.refresh() }
        presenter.attach(this)
        presenter.view = this
        presenter.onViewAttached(this)
        MvpListBinder.bind(presenter.loader, this)
    }

    override fun onDestroyView() {
        presenter.onViewDetached(this)
        presenter.view = null
        presenter.detach(this)
        super.onDestroyView()
    }

    override fun bindLoader(loader: ListAdapterLoader<BaseMessageItem>) {
        // A refresh (isLoadMore false) replaces all rows and a load-more appends, so 20 rows
        // followed by a 20-item page gives 40; notifyDataSetChanged then rebinds every row.
        loader.successListeners.add { page, isLoadMore, _, _ ->
            if (!isLoadMore) adapter.items.clear()
            adapter.items.addAll(page)
            adapter.notifyDataSetChanged()
        }
    }

    override fun showMessage(item: BaseMessageItem?) {
        item ?: return
        // Rows are matched by messageId, and the cast expects every adapter item to be a
        // BaseMessageItem.
        val index = adapter.items.indexOfFirst { (it as BaseMessageItem).messageId == item.messageId }
        if (index >= 0) {
            // The new item keeps the old row's showDayTime flag, so refreshing one message leaves
            // that flag as the list set it.
            item.showDayTime = (adapter.items[index] as BaseMessageItem).showDayTime
            adapter.items[index] = item
            // An item whose messageId matches no row is dropped without any change.
            adapter.notifyItemChanged(index)
        }
    }

    /** Opens the route of a tapped message; a link that no route takes is shown as text. */
    override fun showError(message: String) {
        // The string is parsed as a URI and routed with this fragment as the starter; a false
        // result from route means no route took it.
        val uri = Uri.parse(message)
        if (!UriRouterRegistry.route(this, uri, null)) {
            ToastUtils.show(message)
        }
    }

    /**
     * Left empty, so the presenter's loading calls change nothing on this page.
     */
    override fun showLoading() {}

    override fun hideLoading() {}

    companion object {
        const val BUNDLE_KEY_TITLE = "title"
    }
}
