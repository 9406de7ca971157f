/*
 * Chat list callbacks: message formatting plus a report of loading state and item count.
 */
package com.vallenix.tutor.live.module.chat.list;

public interface ChatListListener
extends MessageFormatter {
    public void onLoadingStateChanged(boolean loading, int count);
}
