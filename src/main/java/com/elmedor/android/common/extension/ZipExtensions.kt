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

/** Unpacks this archive into [unzipFilePath]; false (and logged) when it fails. Entries that would land outside it are refused. */
fun File.unzip(unzipFilePath: String): Boolean = try {
    val dest = File(unzipFilePath).canonicalPath
    java.util.zip.ZipFile(this).use { zip ->
        for (entry in zip.entries()) {
            val out = File(unzipFilePath, entry.name)
            if (out.canonicalPath != dest && !out.canonicalPath.startsWith(dest + File.separator)) {
                throw SecurityException("Zip file trying unzip to unintended directory.")
            }
            if (entry.isDirectory) { out.mkdirs(); continue }
            out.parentFile?.mkdirs()
            zip.getInputStream(entry).use { input -> out.outputStream().use { input.copyTo(it) } }
        }
    }
    true
} catch (e: Exception) {
    com.elmedor.common.log.Logger2.tag("FileUtils").error(e, "Unzip $absolutePath to $unzipFilePath failed.")
    false
}
