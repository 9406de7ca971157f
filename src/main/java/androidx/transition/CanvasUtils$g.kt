/*
 * A no-argument lambda that ignores all context and always returns true.
 */
package androidx.transition

val `CanvasUtils$g` = { true }
