/*
 * Wraps a vararg int array so that equals and hashCode compare element contents instead of array
 * identity.
 */
package com.vallenix.tutor.live.engine.widget.pasers

class IntArrayWrapper(vararg val values: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so subclasses never compare equal.
        if (javaClass != other?.javaClass) return false

        other as IntArrayWrapper

        if (!values.contentEquals(other.values)) return false

        return true
    }

    override fun hashCode(): Int {
        return values.contentHashCode()
    }
}
