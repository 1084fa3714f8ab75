/*
 * Wraps either a file or a content URI as an OkHttp RequestBody, built through the two companion
 * create overloads. The file variant copies the file into the sink in chunks and passes a running
 * byte count to progressSubject, which progressUpdate exposes through the n_2 and o_2 wrappers.
 * The URI variant writes the whole stream at once and passes no counts.
 */
package co.evlera.account.repository.remote.retrofit

import android.content.Context
import android.net.Uri

import gj.b_2

import java.io.File

import li.f

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly

import okio.BufferedSink
import okio.Source
import okio.source

import vi.n_2
import vi.o_2

internal abstract class ProgressRequestBody(val file: File?) : RequestBody() {
    private val progressSubject = b_2<Long>()

    // Byte counts reported while the body is being written
    fun progressUpdate(): f<Long> = n_2<Long>(o_2<Long>(progressSubject, hj.a.a_4))

    companion object {
        fun create(contentType: MediaType?, content: File?): ProgressRequestBody {
            if (content == null) {
                // A null file fails here, before any body object is built.
                throw NullPointerException("content == null")
            }
            return object : ProgressRequestBody(content) {
                override fun contentType(): MediaType? {
                    return contentType
                }

                /**
                 * The length is read from the file each time this is called.
                 */
                override fun contentLength(): Long {
                    return content.length()
                }

                override fun writeTo(sink: BufferedSink) {
                    var read: Source? = null
                    try {
                        read = content.source()
                        var written = 0L

                        while (true) {
                            // Each read moves up to 8196 bytes into the sink's buffer and returns
                            // -1 at end of file.
                            val readCount = read.read(sink.buffer, 8196L)

                            if (readCount == -1L) {
                                break
                            }

                            // The count passed is the total before this chunk is added, so a file
                            // read in full 8196-byte chunks gives 0, then 8196, then 16392.
                            progressSubject.d(written)
                            written += readCount

                            // Flushing after each chunk sends the buffered bytes on before the
                            // next read, so the buffer does not grow to the whole file.
                            sink.flush()
                        }
                    } finally {
                        // The finally block closes the source even when a read or flush throws,
                        // and closeQuietly does not replace that exception.
                        read?.closeQuietly()
                    }
                }
            }
        }

        // The caller supplies contentLength, and the bytes written are not checked against it.
        fun create(context: Context, uri: Uri, mediaType: MediaType?, contentLength: Long): ProgressRequestBody {
            return object : ProgressRequestBody(null) {
                override fun contentType(): MediaType? {
                    return mediaType
                }

                override fun contentLength(): Long {
                    return contentLength
                }

                override fun writeTo(sink: BufferedSink) {
                    // If the resolver returns no stream, nothing is written.
                    val input = context.contentResolver.openInputStream(uri) ?: return
                    // readBytes loads the entire stream into memory and writes it in one call.
                    input.use { sink.write(it.readBytes()) }
                }
            }
        }
    }
}
