/*
 * Plain holder wrapping a BadgeItemView; the adapter reaches the view through itemView.
 */
package com.elmedor.pigeon.module.userCenter.badge.list;

import androidx.recyclerview.widget.RecyclerView;

public final class BadgeViewHolder extends RecyclerView.ViewHolder {
    public BadgeViewHolder(BadgeItemView badgeItemView) {
        super(badgeItemView);
    }
}
