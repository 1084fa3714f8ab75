/*
 * Adapts an InputStream, File, ByteString or another RequestBody into an OkHttp request body. Its
 * content type is always the mediaType given here, even when it wraps a body that has its own. The
 * kind flag decides how source is cast, measured and written, so source must match it. The
 * convenience constructors set kind only for streams and bodies.
 */
package app.data.mapping

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString
import okio.source
import java.io.File
import java.io.InputStream

class StreamRequestBody(
        private val mediaType: MediaType?,
        private val source: Any,
        private val kind: Int // 0=InputStream, 1=File, 2=ByteString, 3=RequestBody
) : RequestBody() {

    constructor(
            source: InputStream,
            mediaType: MediaType?
    ) : this(mediaType, source, 0)

    constructor(
            source: RequestBody,
            mediaType: MediaType?
    ) : this(mediaType, source, 3)

    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = when (kind) {
        // available() only counts bytes readable without blocking, so a stream always reports -1,
        // an unknown length.
        0 -> -1L
        1 -> (source as File).length()
        2 -> (source as ByteString).size.toLong()
        else -> (source as RequestBody).contentLength()
    }

    override fun writeTo(sink: BufferedSink) {
        when (kind) {
            // The use block closes the stream after the first write, so this body can be sent only
            // once. A File, by contrast, is reopened on each write.
            0 -> (source as InputStream).use { stream ->
                sink.writeAll(stream.source())
            }
            1 -> (source as File).source().use(sink::writeAll)
            2 -> sink.write(source as ByteString)
            else -> (source as RequestBody).writeTo(sink)
        }
    }
}
