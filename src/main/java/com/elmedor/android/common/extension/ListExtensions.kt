/*
 * Java-callable null-or-empty checks; both methods give the same answer.
 */
package com.elmedor.android.common.extension

object ListExtensions {
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()
}
