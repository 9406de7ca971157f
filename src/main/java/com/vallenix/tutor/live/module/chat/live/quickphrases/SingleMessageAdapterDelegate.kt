/*
 * Creates and binds the one-phrase rows of the quick-phrase list. createViewHolder builds the item
 * view through its Context constructor and gives it the full width. bind puts the phrase into the
 * text view and wires a click on it to the controller, which receives the phrase and then closes
 * the panel.
 */
package com.vallenix.tutor.live.module.chat.live.quickphrases

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.vallenix.tutor.live.module.chat.live.quickphrases.data.SingleMessageItemData
import com.vallenix.tutor.live.module.chat.live.quickphrases.ui.QuickPhraseClickListener
import com.vallenix.tutor.live.module.chat.live.quickphrases.ui.QuickPhrasesSingleMessageItemView
import com.elmedor.pigeon.infra.widget.list.ListViewHolder
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory

class SingleMessageAdapterDelegate(
    private val controller: QuickPhrasesController,
) : ViewHolderFactory<SingleMessageItemData> {
    override fun createViewHolder(parent: ViewGroup): ListViewHolder<SingleMessageItemData> {
        // Reflection needs a public constructor that takes only a Context; without one,
        // getConstructor throws NoSuchMethodException.
        val itemView = QuickPhrasesSingleMessageItemView::class
            .java
            .getConstructor(Context::class.java)
            .newInstance(parent.context)
            .also {
                it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        return SingleMessageViewHolder(itemView, controller)
    }

    class SingleMessageViewHolder(
        private val boundView: View,
        private val controller: QuickPhrasesController,
    ) : ListViewHolder<SingleMessageItemData>(boundView) {
        override fun bind(data: SingleMessageItemData, position: Int) {
            val view = boundView as QuickPhrasesSingleMessageItemView
            // The phrase is handed on before hide runs, so onPhraseSelected always fires before
            // onDismissListener.
            val clickListener = { message: String ->
                controller.onPhraseSelected(message)
                controller.hide()
            }
            view.binding.messageTv.text = data.message
            // Each bind replaces the listener, so a recycled row reports the phrase it currently
            // shows.
            view.binding.messageTv.setOnClickListener(QuickPhraseClickListener(clickListener, data, 0))
        }
    }
}
