/*
 * Creates and binds the rows that hold three quick phrases side by side. createViewHolder builds
 * the item view through its Context constructor and gives it the full width. bind hands each of
 * the three slots its phrase and one shared click handler, which passes the chosen phrase to the
 * controller and then hides the panel.
 */
package com.vallenix.tutor.live.module.chat.live.quickphrases

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.vallenix.tutor.live.module.chat.live.quickphrases.data.ThreeMessagesItemData
import com.vallenix.tutor.live.module.chat.live.quickphrases.ui.QuickPhrasesThreeMessageItemView
import com.elmedor.pigeon.infra.widget.list.ListViewHolder
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory

class ThreeMessagesAdapterDelegate(
    private val controller: QuickPhrasesController,
) : ViewHolderFactory<ThreeMessagesItemData> {
    override fun createViewHolder(parent: ViewGroup): ListViewHolder<ThreeMessagesItemData> {
        // Reflection needs a public constructor that takes only a Context; without one,
        // getConstructor throws NoSuchMethodException.
        val itemView = QuickPhrasesThreeMessageItemView::class
            .java
            .getConstructor(Context::class.java)
            .newInstance(parent.context)
            .also {
                it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        return ThreeMessagesViewHolder(itemView, controller)
    }

    class ThreeMessagesViewHolder(
        private val boundView: View,
        private val controller: QuickPhrasesController,
    ) : ListViewHolder<ThreeMessagesItemData>(boundView) {
        override fun bind(data: ThreeMessagesItemData, position: Int) {
            val view: QuickPhrasesThreeMessageItemView = boundView as QuickPhrasesThreeMessageItemView
            // One handler serves all three slots; it passes the phrase to onPhraseSelected before
            // hide, so selection runs before onDismissListener.
            val clickListener = { message: String ->
                controller.onPhraseSelected(message)
                controller.hide()
            }
            // The slots are filled in the same order as the three phrases of the chunk built in
            // show.
            view.bindMessage(view.binding.firstMessage, data.firstMessage, clickListener)
            view.bindMessage(view.binding.secondMessage, data.secondMessage, clickListener)
            view.bindMessage(view.binding.thirdMessage, data.thirdMessage, clickListener)
        }
    }
}
