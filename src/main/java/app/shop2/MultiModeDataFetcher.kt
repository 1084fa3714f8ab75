/*
 * Serves several callback roles in one object, with mode choosing the behaviour where methods
 * differ. Mode 27 makes get() build a single-thread executor wrapper. Mode 21 reads descriptors as
 * asset slices, while other modes read whole parcel descriptors. The remaining methods open or
 * close streams, copy a buffer into bytes, rethrow errors or do nothing.
 */
package app.shop2

import android.app.Activity
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import app.download.ServerEnvironment
import app.download.UrlConfig
import app.executor.ExecutorAdapter
import app.elsalin.ShopCurrencyPrefs
import ca.d0_2
import ja.c0_2
import ja.g0_2
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executors

/**
 * Implements several loader, decoder and provider callbacks; [mode] selects the behaviour
 * of the methods that depend on it.
 */
class MultiModeDataFetcher(var mode: Int) : ea.a_2, fa.c_2, ga.p_2, g0_2, ma.a_2,
    com.bumptech.glide.manager.g_2, ua.c_2, bb.b_2 {

    // Modes other than the listed ones fall back to 0.
    constructor(mode: Int, ignored: Int) : this(
        when (mode) {
            in listOf(1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 13, 14, 15) -> mode
            else -> 0
        }
    )

    /**
     * The no-argument form uses mode 21, the asset descriptor path.
     */
    constructor() : this(21)

    override fun a(): Class<*> {
        return InputStream::class.java
    }

    override fun b(key: aa.j_2, entry: ca.k_2) {
        // no-op
    }

    override fun get(): Any {
        return when (mode) {
            27 -> {
                ExecutorAdapter(Executors.newSingleThreadExecutor(), 1)
            }
            else -> {
                // Any mode but 27 returns fb.a_2.f and throws NullPointerException when it is
                // null.
                fb.a_2.f ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }
    }

    override fun c(data: Any?) {
        // no-op
    }

    /**
     * A missing or unreadable file throws FileNotFoundException here.
     */
    override fun g(file: File): Any {
        return FileInputStream(file)
    }

    override fun d(resource: d0_2, options: aa.n_2): d0_2 {
        val drawable = resource.get() as la.c_2
        val decoder = drawable.b.a.a as y9.e_2
        val buffer: ByteBuffer = decoder.d.asReadOnlyBuffer()
        // Use the backing array directly when it covers the whole buffer, otherwise copy.
        val wrapped = if (buffer.isReadOnly || !buffer.hasArray()) null
            else ta.b_2(buffer.array(), buffer.arrayOffset(), buffer.limit())
        val byteArray = if (wrapped != null && wrapped.b == 0 && wrapped.c == wrapped.a.size) {
            buffer.array()
        } else {
            // A second read-only view has its own position, so rewinding it to 0 does not move the
            // source buffer. The copy holds bytes 0 up to limit.
            val inputStream = buffer.asReadOnlyBuffer()
            val bytes = ByteArray(inputStream.limit())
            inputStream.position(0)
            inputStream.get(bytes)
            bytes
        }
        return c0_2(byteArray)
    }

    override fun e(key: aa.j_2): File? {
        return null
    }

    override fun f(activity: Activity) {
        // no-op
    }

    /**
     * Wraps and rethrows, so a reported throwable is never swallowed.
     */
    override fun h(e: Throwable) {
        throw RuntimeException("Request threw uncaught throwable", e)
    }

    override fun j(retriever: MediaMetadataRetriever, data: Any?) {
        when (mode) {
            21 -> {
                // Only the slice from startOffset for length bytes is read. Data of any other type
                // throws ClassCastException.
                val afd = data as AssetFileDescriptor
                retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            else -> {
                // Other modes need a ParcelFileDescriptor and read its whole descriptor.
                val pfd = data as ParcelFileDescriptor
                retriever.setDataSource(pfd.fileDescriptor)
            }
        }
    }

    /**
     * Data that is not an InputStream throws ClassCastException before anything is closed.
     */
    override fun k(data: Any?) {
        (data as InputStream).close()
    }

    override fun l(extractor: MediaExtractor, data: Any?) {
        when (mode) {
            21 -> {
                val afd = data as AssetFileDescriptor
                extractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            else -> {
                val pfd = data as ParcelFileDescriptor
                extractor.setDataSource(pfd.fileDescriptor)
            }
        }
    }

}
