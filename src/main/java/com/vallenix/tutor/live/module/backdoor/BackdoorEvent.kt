package com.vallenix.tutor.live.module.backdoor

/**
 * Names a debug backdoor handler; BackdoorRegistry reads the key at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BackdoorEvent(val key: String)
