/*
 * Carries a list of schema strings and a close flag, with error codes in the 1900 range.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

data class OpenSchemaBean(
        val schemas: Array<String> = arrayOf(),
        val close: Boolean = false
) : BaseBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 1900
        const val ERROR_NO_SCHEMA_MATCHED = 1901
    }

    /**
     * Replaces the generated data-class equality, which would compare the array by reference. Two
     * beans built from separate arrayOf("a") arrays with the same close flag compare equal here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OpenSchemaBean

        if (!schemas.contentEquals(other.schemas)) return false
        if (close != other.close) return false

        return true
    }

    /**
     * Hashes the array contents, so beans that are equal under equals also hash equally.
     */
    override fun hashCode(): Int {
        var result = schemas.contentHashCode()
        result = 31 * result + close.hashCode()
        return result
    }

    /**
     * Prints the array elements instead of the array's identity.
     */
    override fun toString(): String {
        return "OpenSchemaBean(schemas=${schemas.contentToString()}, close=$close)"
    }

}
