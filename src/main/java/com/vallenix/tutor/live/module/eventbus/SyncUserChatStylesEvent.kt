package com.vallenix.tutor.live.module.eventbus

/**
 * 同步聊天样式列表事件
 *
 */
data class SyncUserChatStylesEvent(val styles: List<Int>)
