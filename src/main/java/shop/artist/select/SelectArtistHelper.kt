/*
 * Gathers static helpers for artist selection together with a class whose behaviour in several
 * interface methods is chosen by an integer type code. parseAuthorization sorts a string into one
 * of three result kinds by regex, parseUri wraps a Uri in a DeepLinkParser, and createIntent
 * builds the launch Intent with parcelled extras. The instance methods pass ByteBuffer data to
 * media readers, write it to a file, or return a value chosen by type.
 */
package shop.artist.select

import android.content.Context
import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import ca.c0_2
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.entity.parcel.ArtistParcel
import co.valmetro.weply.entity.parcel.ArtistShopParcel
import co.valmetro.weply.screen.shop.selectartist.SelectArtistActivity
import com.braintreepayments.api.InvalidArgumentException
import com.braintreepayments.api.a1_2
import com.braintreepayments.api.e_2
import com.braintreepayments.api.f0_2
import com.braintreepayments.api.q_2
import com.bumptech.glide.manager.i_2
import app.download.DeepLinkParser
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

class SelectArtistHelper(@JvmField var type: Int) : ua.a_2, fa.c_2, aa.c_2<ByteBuffer>, ja.g0_2<ByteBuffer>,
    com.bumptech.glide.manager.h_2, com.bumptech.glide.manager.n_2, bb.b_2 {

    companion object {
        @JvmStatic
        fun parseAuthorization(authorization: String?): e_2 {
            // Whitespace is trimmed from both ends, but the empty check below looks at the
            // untrimmed text. A string of only spaces therefore passes that check, trims to an
            // empty string, matches neither pattern and ends in the invalid result.
            val trimmed = authorization?.trim { it <= ' ' }
            if (trimmed == null || TextUtils.isEmpty(authorization)) {
                return f0_2(trimmed ?: "null", "Authorization provided is invalid: $trimmed")
            }

            return try {
                // A client token is three underscore-separated alphanumeric parts, for example
                // abc_def_ghi, and the last part may hold more underscores. The Base64-shaped
                // pattern allows no underscores, so no string matches both. It needs whole
                // 4-character groups with optional = padding, so "abcd" matches it.
                val clientTokenPattern =
                    Regex("^[a-zA-Z0-9]+_[a-zA-Z0-9]+_[a-zA-Z0-9_]+$")
                val tokenizationKeyPattern =
                    Regex("([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)")
                when {
                    clientTokenPattern.matches(trimmed) -> {
                        a1_2(trimmed)
                    }

                    tokenizationKeyPattern.matches(trimmed) -> {
                        q_2(trimmed)
                    }

                    else -> f0_2(
                        trimmed,
                        "Authorization provided is invalid: $trimmed"
                    )
                }
            } catch (ex: InvalidArgumentException) {
                f0_2(trimmed, ex.message!!)
            }
        }

        @JvmStatic
        fun parseUri(uri: Uri?): DeepLinkParser? {
            var deepLink: DeepLinkParser? = null
            if (uri != null) {
                // Parsing the trimmed text again drops surrounding whitespace. A null uri skips
                // this block and returns null, as does a uri whose parsed view is null or blank.
                val cleanUri = Uri.parse(uri.toString().trim())
                deepLink = DeepLinkParser()
                deepLink.uri = cleanUri
                val view = deepLink.view
                if (view.isNullOrBlank()) {
                    return null
                }
            }

            return deepLink
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            selectedArtist: Artist,
            selectedArtistShop: ArtistShop
        ): Intent {
            return Intent(context, SelectArtistActivity::class.java)
                .putExtra("artist", ArtistParcel(selectedArtist))
                .putExtra("artistShop", ArtistShopParcel(selectedArtistShop))
        }
    }

    // Only the known type codes are kept; any other code falls back to 0
    constructor(type: Int, dummy: Int) : this(
        when (type) {
            // Codes 9, 18 and 28 are not in this list, so the type-dependent branches of g and get
            // can only be reached through the primary constructor.
            1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 12, 13, 14, 15, 16 -> type

            else -> 0
        }
    )

    override fun b(listener: i_2) {
        listener.m()
    }

    override fun c(listener: i_2) {}

    override fun g(): Any {
        return when (type) {
            18 -> c0_2()
            else -> ArrayList<Any>()
        }
    }

    override fun get(): Any {
        return when (type) {
            28 -> "com.google.android.datatransport.events"
            else -> hb.c_2(1)
        }
    }

    override fun h(e: Throwable) {}

    override fun j(retriever: MediaMetadataRetriever, data: ByteBuffer) {
        retriever.setDataSource(ja.f0_2(data))
    }

    @Throws(IOException::class)
    override fun l(extractor: MediaExtractor, data: ByteBuffer) {
        extractor.setDataSource(ja.f0_2(data))
    }

    /**
     * A failed write is reported by returning false instead of throwing, and it is logged only
     * when debug logging is enabled for its tag.
     */
    override fun m(data: ByteBuffer, file: File, options: aa.n_2): Boolean {
        return try {
            ta.c_2.d(data, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

}
