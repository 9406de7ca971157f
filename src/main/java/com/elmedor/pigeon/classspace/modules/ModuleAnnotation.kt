package com.elmedor.pigeon.classspace.modules

/**
 * The [ClassSpaceModuleType] value of a [ClassSpaceModule] class.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ModuleAnnotation(val type: Int)
