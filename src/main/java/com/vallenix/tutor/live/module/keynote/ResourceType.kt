/*
 * Resource kinds keyed by typeCode; ResourceInfo falls back to UNKNOWN.
 */
package com.vallenix.tutor.live.module.keynote

enum class ResourceType(val typeCode: Int) {
    UNKNOWN(-1),
    PDF(1);

    companion object
}
