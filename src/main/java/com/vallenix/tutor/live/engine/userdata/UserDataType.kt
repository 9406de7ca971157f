package com.vallenix.tutor.live.engine.userdata

/**
 * The user-data type number that UserDataHelper writes before a message's protobuf bytes and
 * reads to pick the parser.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class UserDataType(val type: Int)
