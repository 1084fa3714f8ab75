package co.valmetro.weply.repository.remote.config

import api.ConverterFactory
import api.HeaderInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import f2.Session
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ServerConfig
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The client of the shop server's older, Call-based interface (BeNXMobileService), which the sign
 * screen calls. It is built for the base URL of the current server setting, as the gateway
 * ApiGateway builds WeplyApi, and sends the same headers; a request that carries no
 * account-module token carries the sign screen's (f2.Session).
 */
object BeNXMobileClient {
    private var service: BeNXMobileService? = null
    private var baseUrl: String? = null

    @Synchronized
    fun service(): BeNXMobileService {
        val url = ServerConfig.resolveEnvironment().baseUrl
        return service?.takeIf { url == baseUrl } ?: Retrofit.Builder()
            .baseUrl(url)
            .client(OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor())
                .addInterceptor { chain ->
                    val request = chain.request()
                    val token = Session.accessToken
                    chain.proceed(if (token == null || request.header("Authorization") != null) request
                                  else request.newBuilder().header("Authorization", "Bearer $token").build())
                }
                .build())
            .addConverterFactory(ConverterFactory(0))
            .addConverterFactory(ConverterFactory(1))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(BeNXMobileService::class.java)
            .also { service = it; baseUrl = url }
    }
}

/**
 * Runs a copy of the call on the io scheduler at each subscription: its body, Unit for an empty one, or an
 * HttpException for a failed response.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Call<T>.toSingle(): Single<T> = Single.fromCallable {
    val response = clone().execute()
    if (!response.isSuccessful) throw HttpException(response)
    (response.body() ?: Unit) as T
}.subscribeOn(Schedulers.io())
