/*
 * Checks the network layer against the shop server from ShopServerRule. Requests go through
 * ApiGateway.call, and blockingGet turns each one into a synchronous call. The tests check that a
 * write is read back mapped, that an address stream comes back as entities, that an empty body
 * becomes a placeholder, and that a server error arrives as an HttpException. They also check that
 * a stored base URL overrides the configured one, and how ApiInterceptor fills headers and decides
 * whether to unzip a gzip body.
 */
package api

import org.robolectric.RuntimeEnvironment
import app.elsalin.ShopCurrencyPrefs
import co.valmetro.weply.repository.remote.dto.request.AddOptionDto
import co.valmetro.weply.repository.remote.dto.request.AddOptionsDto
import co.valmetro.weply.repository.remote.dto.request.AddressDto
import co.valmetro.weply.repository.remote.dto.request.PhoneNumberDto
import co.valmetro.weply.repository.remote.dto.request.ShippingAddressDto
import co.valmetro.weply.repository.remote.dto.request.UserLocationDto
import co.valmetro.weply.entity.UserShippingAddress
import app.data.mapping.UserMapFunction
import co.valmetro.weply.repository.remote.dto.response.BadgeDto
import co.valmetro.weply.repository.remote.dto.response.UserMeDto
import io.reactivex.Single
import network.ServerConfig
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.GzipSink
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import testsupport.ShopServerRule

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DataLayerTest {
    @get:Rule
    val shop = ShopServerRule()

    @Suppress("UNCHECKED_CAST")
    private fun <T> call(block: (WeplyApi) -> Single<T>): T = (ApiGateway.call { api: WeplyApi -> block(api) } as Single<T>).blockingGet()

    @Test
    fun aWriteThroughTheGatewayIsReadBackMapped() {
        // The location flag is written first so that the getUserMe below reads it back; the last
        // name "Park" comes from the server's seeded user, not from this write.
        call { it.updateUserLocation(UserLocationDto(true)) }
        val me = call { it.getUserMe() } as UserMeDto
        assertTrue(me.getUserMe().isLocationEnabled)
        assertEquals("Park", me.getUserMe().lastName)
    }

    @Test
    fun aSavedAddressIsListedAsTheNewDefault() {
        val address = AddressDto("NY", "United States", "US", "New York", "10001", "", "", "1", "Main St")
        call { it.createShippingAddress(ShippingAddressDto("Mina", "Park", null, false, address, PhoneNumberDto("1", "2125550100"))) }
        call { it.createShippingAddress(ShippingAddressDto("Jun", "Lee", null, true, address, PhoneNumberDto("1", "2125550199"))) }
        @Suppress("UNCHECKED_CAST")
        val list = (ApiGateway.call(UserMapFunction.SHIPPING_ADDRESSES_STREAM) as Single<List<UserShippingAddress>>).blockingGet()
        // The addresses are listed in creation order, and only the second one, saved with the
        // default flag true, is the default.
        assertEquals(listOf(false, true), list.map { it.isDefaultAddress })
        assertEquals("2125550199", list[1].phoneNumber.number)
        assertEquals("10001", list[1].address.postalCode)
    }

    @Test
    fun anEmptyBodyGivesAPlaceholderAndTheCartCountFollows() {
        val added = call { it.addCartOptions(AddOptionsDto(listOf(AddOptionDto(9001, 2)))) }
        // The result's class is exactly Any, so the gateway turned the empty body into a plain
        // placeholder instead of failing.
        assertEquals(Any::class.java, added.javaClass)
        // The badge then counts one cart item, the line added above.
        assertEquals(1, (call { it.getNewBadge() } as BadgeDto).badge.cartItemCount)
    }

    @Test
    fun aServerErrorArrivesAsHttpExceptionWithTheServersMessage() {
        // With a maintenance message set, the server answers with status 503 and puts the message
        // in the error body.
        shop.state.maintenanceMessage = "Back at noon"
        // runCatching catches what blockingGet rethrows; the cast fails the test if there is no
        // error or it is not an HttpException.
        val error = runCatching { call { it.getUserMe() } }.exceptionOrNull() as HttpException
        assertEquals(503, error.code())
        assertTrue(error.response()!!.errorBody()!!.string().contains("Back at noon"))
    }

    @Test
    fun theStoredBaseUrlReplacesTheSetting() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", 0)
        // ShopCurrencyPrefs.prefs is global, so the finally block sets it back to null to keep
        // this stored URL out of later tests.
        ShopCurrencyPrefs.prefs = prefs
        try {
            prefs.edit().putString("143", "http://127.0.0.1:9/").commit()
            assertEquals("http://127.0.0.1:9/", ServerConfig.resolveEnvironment().baseUrl)
            // Only baseUrl comes from the stored value; webUrl is still the server's url plus
            // "web/".
            assertEquals(shop.server.url + "web/", ServerConfig.resolveEnvironment().webUrl)
        } finally {
            ShopCurrencyPrefs.prefs = null
        }
    }

    @Test
    fun theBridgeInterceptorFillsHeadersAndUnzipsOnlyWhatItAskedFor() {
        var sent: Request? = null
        // Gzip-compresses a small JSON body, which the interceptor below returns with
        // Content-Encoding gzip.
        val gzipped = Buffer().also { sink -> GzipSink(sink).buffer().use { it.writeUtf8("{\"a\":1}") } }.readByteArray()
        // Added after ApiInterceptor, this interceptor sees the request as ApiInterceptor rewrote
        // it and keeps it in sent. It answers every call itself, so no request leaves the process.
        val network = Interceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header("Content-Encoding", "gzip")
                .body(gzipped.toResponseBody("application/json".toMediaType())).build()
        }
        val client = OkHttpClient.Builder().addInterceptor(ApiInterceptor(CookieJar.NO_COOKIES)).addInterceptor(network).build()
        // ApiInterceptor asked for gzip itself here, so it unzips the body and the caller reads
        // the plain JSON.
        val body = client.newCall(Request.Builder().url("http://127.0.0.1:9/x").build()).execute().body!!.string()
        assertEquals("{\"a\":1}", body)
        assertEquals("gzip", sent!!.header("Accept-Encoding"))
        // The Host header is built from the url's host and port.
        assertEquals("127.0.0.1:9", sent!!.header("Host"))
        // When the caller sets Accept-Encoding itself, the body is left compressed, so its byte
        // count equals the gzipped array's size.
        val raw = client.newCall(Request.Builder().url("http://127.0.0.1:9/x").header("Accept-Encoding", "gzip").build()).execute()
        assertEquals(gzipped.size, raw.body!!.bytes().size)
    }
}
