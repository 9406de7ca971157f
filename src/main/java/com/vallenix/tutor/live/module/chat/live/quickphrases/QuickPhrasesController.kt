/*
 * Fills a quick-phrase panel with a list of phrases, shows it and hides it. Both binding and
 * adapter are lazy, so the RecyclerView is looked up and set up on the first show, hide or
 * isShowing. The rows come from the adapter's two delegates, which call onPhraseSelected and then
 * hide, and hide fires onDismissListener on every call.
 */
package com.vallenix.tutor.live.module.chat.live.quickphrases

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.QuickPhrasesBinding
import com.vallenix.tutor.live.module.chat.live.quickphrases.data.SingleMessageItemData
import com.vallenix.tutor.live.module.chat.live.quickphrases.data.ThreeMessagesItemData
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter

class QuickPhrasesController(
    view: View,

    val rootView: View,

    val onPhraseSelected: (String) -> Unit,
) {
    var onDismissListener: (() -> Unit)? = null
    val binding by lazy {
        val listViewId = ViewIds.quickPhrasesListView
        val listView =
            ViewBindings.findChildViewById<RecyclerView>(view, listViewId)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(listViewId)))
        val rootView = view as ConstraintLayout
        QuickPhrasesBinding(rootView, listView).also {
            // Uses the context of the outer rootView, not of the panel view.
            listView.layoutManager = LinearLayoutManager(this.rootView.context)
            listView.addItemDecoration(QuickPhraseItemDecoration())
            listView.adapter = adapter
            rootView.setOnClickListener(QuickPhraseRootClickListener(this, 0))
        }
    }

    val adapter by lazy {
        RecyclerAdapter().apply {
            typeRegistry.register(ThreeMessagesItemData::class.java, ThreeMessagesAdapterDelegate(this@QuickPhrasesController))
            typeRegistry.register(SingleMessageItemData::class.java, SingleMessageAdapterDelegate(this@QuickPhrasesController))
        }
    }

    /**
     * Shows the phrases, three to a row; the ones left over get a row each.
     */
    fun show(phrases: List<String>) {
        adapter.items.clear()
        // Example: 7 phrases chunk into 3, 3 and 1, giving two triple rows and one single row; 5
        // phrases give one triple row and two single rows.
        phrases.chunked(3).forEach {
            if (it.size == 3) adapter.items.add(ThreeMessagesItemData(it[0], it[1], it[2]))
            else it.forEach { phrase -> adapter.items.add(SingleMessageItemData(phrase)) }
        }
        adapter.notifyDataSetChanged()
        binding.root.visibility = View.VISIBLE
    }

    val isShowing: Boolean
        get() = binding.root.visibility == View.VISIBLE

    fun hide() {
        binding.root.apply {
            visibility = View.GONE
            // Fires on every call, even when the panel was already hidden.
            onDismissListener?.invoke()
        }
    }
}
