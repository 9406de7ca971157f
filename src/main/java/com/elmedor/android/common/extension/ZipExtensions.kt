package com.elmedor.android.common.extension

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Adds [file] (a folder with its content) under the folder [parent] of the archive ("" for the top). */
fun ZipOutputStream.writeToZip(parent: String, file: File) {
    val name = if (parent.isEmpty()) file.name else "$parent/${file.name}"
    if (file.isDirectory) {
        file.listFiles()?.forEach { writeToZip(name, it) }
        return
    }
    putNextEntry(ZipEntry(name))
    file.inputStream().use { it.copyTo(this) }
    closeEntry()
}
