/*
 * Reads through source() pass the running byte total and the wrapped body's length to the
 * reporter, which decides whether to forward them.
 */
package com.vallenix.tutor.live.network

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * A response body that tells its reporter how many bytes have been read.
 */
class ProgressResponseBody(private val body: ResponseBody, private val reporter: ProgressReporter) : ResponseBody() {

    private val source: BufferedSource by lazy {
        object : ForwardingSource(body.source()) {
            /**
             * Running total of bytes read from the wrapped source.
             */
            var read = 0L
            override fun read(sink: Buffer, byteCount: Long): Long {
                val n = super.read(sink, byteCount)
                // -1 marks end of stream: it is not added, and that call reports isDone true.
                if (n != -1L) read += n
                // OkHttp gives -1 here when the length is unknown.
                reporter.report(read, contentLength(), n == -1L)
                return n
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun source(): BufferedSource = source
}
