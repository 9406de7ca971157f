package com.vallenix.tutor.live.engine.widget

/**
 * The key (organisation id, widget id[, event type]) a widget data class is registered under in
 * the widget parsers.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class WidgetKeys(val keys: IntArray)
