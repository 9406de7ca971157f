/*
 * Immutable log record that pairs a shared CommonLogHeader with a request URL, network status
 * code, extras, category and priority. The timestamp defaults to construction time in epoch
 * milliseconds, and the id defaults to 0.
 */
package com.elmedor.android.common.log.model

data class LogItem (
    /**
     * 统一头
     */
    val header: CommonLogHeader,
    /**
     * 请求链接
     */
    val url: String,
    /**
     * 网络状态的状态码
     */
    val networkStatus: Int,
    /**
     * 扩展字段
     */
    val extras: Map<String, String>,
    /**
     * 分类
     */
    val category: String,

    /**
     * 业务优先级
     */
    val priority: CommonLogPriority,
    /**
     * 事件发生时间 13位时间戳
     */
    val timestamp: Long = System.currentTimeMillis(),

    /**
     * ID
     */
    val id: Long = 0
)
