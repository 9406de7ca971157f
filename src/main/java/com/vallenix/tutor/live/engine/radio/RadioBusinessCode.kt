package com.vallenix.tutor.live.engine.radio

/**
 * The business and code numbers under which a radio message travels on the radio channel.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RadioBusinessCode(val business: Int, val code: Int)
