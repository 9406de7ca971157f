package com.vallenix.tutor.live.engine.widget

interface WidgetPayload<Data : WidgetData> {
    /**
     * Raw payload bytes; null until an envelope carrying a payload has been applied.
     */
    val payload: ByteArray?

    /**
     * The data parsed from the payload, null when there is none or it has no registered parser.
     */
    fun getWidgetData(): WidgetData?
}
