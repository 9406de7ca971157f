/*
 * Wraps a RankItemView as the row holder a RecyclerView adapter uses, adding nothing beyond the
 * ViewHolder base.
 */
package com.vallenix.tutor.live.module.accessories.ui;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class RankItemViewHolder extends RecyclerView.ViewHolder {
    public RankItemViewHolder(@NotNull RankItemView rankItemView) {
        super(rankItemView);
    }
}
