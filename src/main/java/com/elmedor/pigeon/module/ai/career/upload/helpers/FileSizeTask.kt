/*
 * Gives a file's byte length, or 0 when reading it throws.
 */
package com.elmedor.pigeon.module.ai.career.upload.helpers

import java.io.File

internal class FileSizeTask(private val path: String) {
    fun length(): Long = try {
        File(path).length()
    } catch (e: Exception) {
        0L
    }
}
