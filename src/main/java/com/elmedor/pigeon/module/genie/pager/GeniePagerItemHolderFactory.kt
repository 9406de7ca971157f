/*
 * Supplies the row for the EndPosition footer: a plain View that fills the parent's width. Each
 * bind sets its height to one fifth of the pager's RecyclerView height, which leaves blank space
 * after the last sentence row.
 */
package com.elmedor.pigeon.module.genie.pager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.elmedor.pigeon.infra.widget.list.ListViewHolder
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory
import com.elmedor.pigeon.module.genie.model.EndPosition

class GeniePagerItemHolderFactory(private val pagerItemView: GeniePagerItemView) : ViewHolderFactory<EndPosition> {
        override fun createViewHolder(parent: ViewGroup): ListViewHolder<EndPosition> {
            // Builds a bare View through its Context constructor. The layout params set next give
            // a full-width row, and bind later replaces its height.
            val view = View::class.java.getConstructor(Context::class.java).newInstance(parent.context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return GeniePagerItemHolder(view, pagerItemView)
        }

        // Blank footer whose height is a fifth of the list height.
        private class GeniePagerItemHolder(view: View, private val pagerItemView: GeniePagerItemView) : ListViewHolder<EndPosition>(view) {
            override fun bind(item: EndPosition, position: Int) {
                val p = itemView.layoutParams
                // The height is read when the row binds. For example, a 1000 px list gives a 200
                // px footer. A list that has not been laid out yet has height 0, so the footer
                // gets height 0.
                p.height = pagerItemView.binding.recyclerView.height / 5
                itemView.layoutParams = p
            }

            /**
             * Payload binds recompute the same height as a full bind. Otherwise a partial rebind
             * would keep the height from an earlier list size.
             */
            override fun bindWithPayloads(item: EndPosition, position: Int, payloads: List<*>) {
                val p = itemView.layoutParams
                p.height = pagerItemView.binding.recyclerView.height / 5
                itemView.layoutParams = p
            }

        }
    }
