package com.elmedor.pigeon.classspace.modules

/**
 * A view of one part of the class space header; its class carries a [ModuleAnnotation] naming
 * its [ClassSpaceModuleType] value.
 */
interface ClassSpaceModule
