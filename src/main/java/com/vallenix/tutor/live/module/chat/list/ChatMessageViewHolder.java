/*
 * Plain RecyclerView holder that only wraps the inflated row; binding code casts its itemView to
 * the row class.
 */
package com.vallenix.tutor.live.module.chat.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ChatMessageViewHolder extends RecyclerView.ViewHolder {
    public ChatMessageViewHolder(@NotNull View view) {
        super(view);
    }
}
