/*
 * Serializes a PostData proto, gzips it in memory and sends it by HTTP POST to
 * LogConfig.uploadUrl, returning true only when the server answers 200. The compressed bytes go
 * out in 4 KB chunks, and after each maxUploadBytes written the stream is flushed and
 * UploadThrottle suspends so those flushes fall about a second apart. IOExceptions while
 * connecting, writing or reading the response disconnect and yield false instead of propagating.
 */
package com.elmedor.android.common.log.upload

import com.bramenia.common.log.proto.CommonLogProto
import com.elmedor.android.common.log.LogConfig
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPOutputStream

/**
 * gzip压缩并上传日志
 */
internal class GzipLogPoster(
    private val throttle: UploadThrottle,
    private val payload: CommonLogProto.PostData
) {

    /**
     * 压缩日志并上传
     *
     * @return 是否上传成功
     */
    suspend fun post(): Boolean {
        // 将日志模型读取为proto的二进制字节数组
        val postDataValue = payload.toByteArray()

        // 进行gzip压缩并缓存至内存
        val gzippedByteArrayOutputStream = ByteArrayOutputStream()
        // use closes the gzip stream, which writes the gzip trailer, so toByteArray must come
        // after this block or the data would be truncated.
        GZIPOutputStream(gzippedByteArrayOutputStream).use { gzippedWriteDataStream ->
            gzippedWriteDataStream.write(postDataValue)
            gzippedWriteDataStream.flush()
        }
        // gzip压缩并进行序列化的日志数据
        val gzippedWriteDataByteArray = gzippedByteArrayOutputStream.toByteArray()

        // 检查日志大小总和，如果大于最大上传体积，上传error日志
        if (gzippedWriteDataByteArray.size > LogConfig.maxUploadBytes) {
            // An oversized payload only notifies the listener; the upload still proceeds.
            LogConfig.uploadListener?.onUploadDataTooLarge(gzippedWriteDataByteArray.size)
        }

        // gzip压缩并进行序列化的日志数据转化为流
        val gzippedDataInputStream = gzippedWriteDataByteArray.inputStream().buffered()

        // 准备上传
        val uploadConnection = URL(LogConfig.uploadUrl).openConnection() as HttpURLConnection
        uploadConnection.doOutput = true
        uploadConnection.requestMethod = "POST"
        uploadConnection.useCaches = false
        uploadConnection.connectTimeout = 10 * 1000
        uploadConnection.readTimeout = 10 * 1000
        uploadConnection.setRequestProperty(
                "Content-Type",
                "application/x-google-protobuf;desc=\"http://app.logs.example/android/102/release/frog.desc\";messageType=\"com.vallenix.frog.v2.protobuf.PostData\";delimited=false"
        )
        uploadConnection.setRequestProperty("Content-Encoding", "gzip")

        // Assigned only in the try, because a failed connect returns early.
        val uploadOutputStream: OutputStream
        try {
            uploadConnection.connect()
            uploadOutputStream = uploadConnection.outputStream
        } catch (e: IOException) {
            uploadConnection.disconnect()
            return false
        }

        // 写入压缩过的日志数据
        var writeDataSizeSinceLastFlush: Long = 0
        val bufferSize = 1024 * 4
        val buffer = ByteArray(bufferSize)
        // Starts at now, so the first throttled flush waits until about one second after writing
        // began.
        var nextFlushTime = System.currentTimeMillis()
        try {
            // use closes the request body even when a write throws, before the catch disconnects.
            uploadOutputStream.use {
                var readLen = gzippedDataInputStream.read(buffer)
                // read returns -1 at end of data, which ends the loop.
                while (readLen > 0) {
                    uploadOutputStream.write(buffer, 0, readLen)

                    writeDataSizeSinceLastFlush += readLen.toLong()
                    // 累计写入数据达到上限时flush并配速
                    if (writeDataSizeSinceLastFlush >= LogConfig.maxUploadBytes) {
                        uploadOutputStream.flush()
                        writeDataSizeSinceLastFlush = 0
                        nextFlushTime = throttle.delayUntilNextUpload(nextFlushTime)
                    }

                    readLen = gzippedDataInputStream.read(buffer)
                }
            }
        } catch (e: IOException) {
            uploadConnection.disconnect()
            return false
        }

        // 检查上传是否成功
        val uploadSuccess = try {
            // Only exactly 200 counts as success; other 2xx codes return false.
            uploadConnection.responseCode == HttpURLConnection.HTTP_OK
        } catch (e: IOException) {
            false
        }

        uploadConnection.disconnect()
        return uploadSuccess
    }
}
