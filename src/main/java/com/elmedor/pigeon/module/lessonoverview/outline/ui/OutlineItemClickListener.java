/*
 * Forwards a click on an open-live card's header to the listener's onTopperClick, with the item
 * captured at construction.
 */
package com.elmedor.pigeon.module.lessonoverview.outline.ui;

import android.view.View;

import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem;

public final class OutlineItemClickListener implements View.OnClickListener
{
    public final OutlineItemListener listener;

    public final OpenLiveOutlineItem item;

    @Override
    public final void onClick(final View view) {
        final OutlineItemListener listener = this.listener;
        final OpenLiveOutlineItem item = this.item;
        final int defaultIndex = OpenLiveOutlineItemView.DEFAULT_INDEX;
        // A null listener turns the click into a no-op.
        if (listener != null) {
            listener.onTopperClick(item);
        }
    }

    /**
     * Both references are fixed for the listener's lifetime, so rebinding a view requires a new
     * instance.
     */
    public OutlineItemClickListener(final OutlineItemListener listener, final OpenLiveOutlineItem item) {
        this.listener = listener;
        this.item = item;
    }
}
