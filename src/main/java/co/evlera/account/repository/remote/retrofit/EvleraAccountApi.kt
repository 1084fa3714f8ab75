/*
 * Declares the Retrofit interface for the account server's REST endpoints, plus a companion that
 * holds shared configuration and builds the client. Callers set the server URL, timeouts, token,
 * language, country and device ID through the companion setters, then call create(), which wires
 * an OkHttp client and converters into Retrofit. Timeouts and the base URL are copied into the
 * client once, at create(), so changing them later needs a new instance. The token, language,
 * country and device ID are read again by HeaderInterceptor on every request. Every endpoint is a
 * suspend function returning NetworkResponse, which the registered call adapter factory produces.
 */
package co.evlera.account.repository.remote.retrofit

import co.evlera.account.AppInfo
import co.evlera.account.defines.SupportLanguage
import co.evlera.account.repository.entity.request.ConnectServiceRequest
import co.evlera.account.repository.entity.request.CreateIdentificationSessionForApplicationRequest
import co.evlera.account.repository.entity.request.CreateIdentificationSessionsForServiceConnectionRequest
import co.evlera.account.repository.entity.request.IsBadWordsRequest
import co.evlera.account.repository.entity.request.SignUpByCredentialRequest
import co.evlera.account.repository.entity.request.SignUpBySocialRequest
import co.evlera.account.repository.entity.request.SignUpBySocialWithEmailRequest
import co.evlera.account.repository.entity.request.SocialIdTokenRequest
import co.evlera.account.repository.entity.request.TokenByCredentialRequest
import co.evlera.account.repository.entity.request.UpdateProfileRequest
import co.evlera.account.repository.entity.response.ConnectableIdentificationSessionResponse
import co.evlera.account.repository.entity.response.CountryResponse
import co.evlera.account.repository.entity.response.IsBadWordsResponse
import co.evlera.account.repository.entity.response.IsConnectedSocialResponse
import co.evlera.account.repository.entity.response.ListAgreementResponse
import co.evlera.account.repository.entity.response.PaymentGradeResponse
import co.evlera.account.repository.entity.response.PrivacyGradeResponse
import co.evlera.account.repository.entity.response.ProfilePageUrlResponse
import co.evlera.account.repository.entity.response.ProvisioningResponse
import co.evlera.account.repository.entity.response.SignUpResponse
import co.evlera.account.repository.entity.response.SuggestNicknameResponse
import co.evlera.account.repository.entity.response.TokenResponse
import co.evlera.account.repository.entity.response.UpdateProfileResponse
import co.evlera.account.repository.entity.response.UserInformationResponse
import co.evlera.account.repository.entity.response.UserStatusResponse
import co.evlera.account.util.Logx
import api.ConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import com.google.gson.GsonBuilder
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Paths that start with "/" resolve from the host root of the base URL, so any path segment in
 * serverUrl is dropped; a base URL ending in /x/ still sends "/api/v1/auth/token" to
 * /api/v1/auth/token on that host.
 */
interface EvleraAccountApi {
    @GET("/api/v1/{serviceId}")
    suspend fun getProvisioning(
        @Path("serviceId") serviceId: String,
    ): NetworkResponse<ProvisioningResponse>

    @GET("/api/v1/terms-documents-to-sign-up/{serviceId}/{language}")
    suspend fun getAccountAgreement(
        @Path("serviceId") serviceId: String,
        @Path("language") language: String,
    ): NetworkResponse<ListAgreementResponse>

    @GET("/api/v1/terms-documents-to-connect-service/{serviceId}/{language}")
    suspend fun getServiceAgreement(
        @Path("serviceId") serviceId: String,
        @Path("language") language: String,
    ): NetworkResponse<ListAgreementResponse>

    @GET("/api/v1/resources/country")
    suspend fun getCountryCode(): NetworkResponse<CountryResponse>

    /**
     * Sends no parameters; the server can only tell which user is asking from the Authorization
     * header, which HeaderInterceptor adds when an access token is set.
     */
    @GET("/api/v1/auth/token")
    suspend fun getUserInfo(): NetworkResponse<UserInformationResponse>

    @POST("/api/v1/auth/token/by-credentials")
    suspend fun getTokenByCredentials(
        @Body request: TokenByCredentialRequest
    ): NetworkResponse<TokenResponse>

    @POST("/api/v1/auth/token/by-social/{oAuthProvider}")
    suspend fun getTokenBySocial(
        @Path(value = "oAuthProvider") oAuthProvider: String,
        @Body socialIdTokenRequest: SocialIdTokenRequest,
    ): NetworkResponse<TokenResponse>

    @POST("/api/v1/auth/token/by-social-and-social-connection/{oAuthProvider}")
    suspend fun connectSocialWithIdToken(
        @Path(value = "oAuthProvider") oAuthProvider: String,
        @Body socialIdTokenRequest: SocialIdTokenRequest,
    ): NetworkResponse<TokenResponse>

    /**
     * Acts on whatever token is in the Authorization header at call time; if setAccessToken(null)
     * runs first, the request goes out with no Authorization header.
     */
    @DELETE("/api/v1/auth/token")
    suspend fun deleteToken(): NetworkResponse<String>

    /**
     * The email travels as a query parameter rather than a body, so Retrofit URL-encodes it into
     * the request URL.
     */
    @POST("/api/v1/signup/email/verification-request")
    suspend fun verifyEmail(
        @Query("email") email: String
    ): NetworkResponse<String>

    @POST("/api/v1/signup/social-connections/{oAuthProvider}")
    suspend fun isConnectedSocial(
        @Path(value = "oAuthProvider") oAuthProvider: String,
        @Body socialIdTokenRequest: SocialIdTokenRequest
    ): NetworkResponse<IsConnectedSocialResponse>

    @PUT("/api/v1/users/{userId}/social-connections/{oAuthProvider}")
    suspend fun connectSocialWithEmail(
        @Path("userId") userId: String,
        @Path(value = "oAuthProvider") oAuthProvider: String,
        @Body socialIdTokenRequest: SocialIdTokenRequest,
    ): NetworkResponse<out Any>

    @POST("/api/v2/users/{userId}/services")
    suspend fun connectService(
        @Path("userId") userId: String,
        @Body connectServiceRequest: ConnectServiceRequest,
    ): NetworkResponse<out Any>

    @GET("/api/v1/signup/email/status")
    suspend fun getUserStatusByEmail(
        @Query("email") encodedEmail: String
    ): NetworkResponse<UserStatusResponse>

    @GET("/api/v1/signup/nickname/suggestion")
    suspend fun suggestNickname(): NetworkResponse<SuggestNicknameResponse>

    @POST("/api/v2/signup/by-credentials")
    suspend fun signUpByCredentials(
        @Body request: SignUpByCredentialRequest
    ): NetworkResponse<SignUpResponse>

    @POST("/api/v2/signup/by-social-with-email/{socialProvider}")
    suspend fun signUpBySocialWithEmail(
        @Path("socialProvider") socialProvider: String,
        @Body signUpBySocialWithEmailRequest: SignUpBySocialWithEmailRequest
    ): NetworkResponse<SignUpResponse>

    @POST("/api/v2/signup/by-social/{socialProvider}")
    suspend fun signUpBySocial(
        @Path("socialProvider") socialProvider: String,
        @Body signUpBySocialRequest: SignUpBySocialRequest
    ): NetworkResponse<SignUpResponse>

    @POST
    @Headers("Content-Type: application/json", "X-Clog-Service: account")
    suspend fun sendLog(
        @Url url: String,
        @Body log: String
    ): NetworkResponse<out Any>

    /**
     * Identical to sendLog in URL handling, headers and body type.
     */
    @POST
    @Headers("Content-Type: application/json", "X-Clog-Service: account")
    suspend fun sendLogs(
        @Url url: String,
        @Body log: String): NetworkResponse<out Any>

    @GET("/api/v1/users/{userId}/payment-grade")
    suspend fun getPaymentGrade(
        @Path("userId") userId: String
    ): NetworkResponse<PaymentGradeResponse>

    @GET("/api/v1/users/{userId}/privacy-grade")
    suspend fun getPrivacyGrade(
        @Path("userId") userId: String
    ): NetworkResponse<PrivacyGradeResponse>

    @DELETE("/api/v1/users/{userId}/services")
    suspend fun leaveService(
        @Path("userId") userId: String
    ): NetworkResponse<String>

    @POST("/api/v1/users/{userId}/profile-page-url")
    suspend fun requestProfilePageUrl(@Path("userId") userId: String): NetworkResponse<ProfilePageUrlResponse>

    @POST("/api/v1/signup/password/reset-request")
    suspend fun resetPassword(@Query("email") email: String): NetworkResponse<String>

    @POST("/api/v1/resources/bad-words")
    suspend fun isBadWords(@Body isBadWordsRequest: IsBadWordsRequest): NetworkResponse<IsBadWordsResponse>

    @PUT("/api/v1/users/{userId}")
    suspend fun updateProfile(@Path("userId") userId: String, @Body updateProfileRequest: UpdateProfileRequest): NetworkResponse<UpdateProfileResponse>

    @POST("/api/v1/identification-sessions/for-application")
    suspend fun createIdentificationSessionsForApplication(@Body request: CreateIdentificationSessionForApplicationRequest): NetworkResponse<ConnectableIdentificationSessionResponse>

    @POST("/api/v1/identification-sessions/for-service-connection")
    suspend fun createIdentificationSessionsForServiceConnection(@Body request: CreateIdentificationSessionsForServiceConnectionRequest): NetworkResponse<ConnectableIdentificationSessionResponse>

    @GET("/api/v1/identification-sessions/{sessionId}")
    suspend fun getIdentificationSessions(@Path("sessionId") sessionId: String): NetworkResponse<ConnectableIdentificationSessionResponse>

    @GET("/api/v1/identification-sessions/for-service-connection")
    suspend fun getIdentificationSessionsForServiceConnection(@Query("serviceId") serviceId: String): NetworkResponse<ConnectableIdentificationSessionResponse>

    /**
     * This state is process-wide: every EvleraAccountApi built by create() shares these values,
     * and HeaderInterceptor reads them directly instead of copying them.
     */
    companion object {
        // In seconds; applied only when create() builds the OkHttp client.
        private var readTimeoutSecond: Long = 60L

        private var writeTimeoutSecond: Long = 60L

        private var connectTimeoutSecond: Long = 60L

        // While this is empty, getHeaders leaves out the Authorization header.
        private var accessToken: String = ""

        // Must hold an absolute http or https URL before create(), because
        // Retrofit.Builder.baseUrl throws IllegalArgumentException for the empty default.
        private var serverUrl: String = ""

        private var countryCode: String = ""

        // Starts from the device locale mapped through SupportLanguage, so the language header is
        // filled even if setLanguageCode is never called.
        private var languageCode: String =
            SupportLanguage.from(Locale.getDefault()).languageCode

        private var userDeviceId: String = ""

        // Null is stored as empty, which drops the Authorization header from the next request
        // onward without rebuilding the client.
        fun setAccessToken(token: String?) {
            accessToken = token ?: ""
        }

        // Negative input falls back to 60 seconds while zero is kept, and OkHttp treats zero as no
        // timeout; for example -5 gives 60 and 0 turns off the connect timeout. The read and write
        // setters below follow the same rule.
        fun setConnectTimeoutSecond(second: Long) {
            connectTimeoutSecond = if (second < 0) 60L else second
        }

        // Null or blank input falls back to the default locale's country, so "" or "  " yields the
        // device region instead of the given text.
        fun setCountryCode(code: String?) {
            countryCode = if (code.isNullOrBlank()) Locale.getDefault().country else code
        }

        // Input goes through SupportLanguage.from, so the stored value is always that type's
        // languageCode and never the raw string.
        fun setLanguageCode(code: String?) {
            languageCode = SupportLanguage.from(code).languageCode
        }

        fun setReadTimeoutSecond(second: Long) {
            readTimeoutSecond = if (second < 0) 60L else second
        }

        // Null becomes empty, which create() cannot use as a base URL.
        fun setServerUrl(url: String?) {
            serverUrl = url ?: ""
        }

        fun setUserDeviceId(userDeviceId: String?) {
            this.userDeviceId = userDeviceId ?: ""
        }

        fun setWriteTimeoutSecond(second: Long) {
            writeTimeoutSecond = if (second < 0) 60L else second
        }

        // Each call builds a new client and Retrofit instance from the current companion values;
        // instances built earlier keep their old timeouts and base URL.
        fun create(): EvleraAccountApi {
            val httpClient = OkHttpClient.Builder()
                .apply {
                    // OkHttp rejects negative durations, and the setters prevent those by
                    // replacing them with 60.
                    connectTimeout(connectTimeoutSecond, TimeUnit.SECONDS)
                    writeTimeout(writeTimeoutSecond, TimeUnit.SECONDS)
                    readTimeout(readTimeoutSecond, TimeUnit.SECONDS)
                    // Added before the logging interceptor, so once logging is raised the logged
                    // request already carries the SDK headers.
                    addInterceptor(HeaderInterceptor())
                    addInterceptor(HttpLoggingInterceptor { message ->
                        logHttpBody(message)
                    }
                        .apply {
                            // At NONE the logging interceptor passes traffic through without
                            // producing messages, so logHttpBody receives nothing until this level
                            // is raised.
                            level = HttpLoggingInterceptor.Level.NONE
                        })
                }
                .build()

            val gson = GsonBuilder().create()

            return Retrofit.Builder()
                .apply {
                    // Retrofit asks converter factories in registration order and uses the first
                    // one that returns a converter, so ConverterFactory(1) sees each type before
                    // the other two. NullOnEmptyConverterFactory wraps Gson, so Gson must stay
                    // registered after it for nextResponseBodyConverter to find it.
                    addConverterFactory(ConverterFactory(1))
                    addConverterFactory(NullOnEmptyConverterFactory())
                    addConverterFactory(GsonConverterFactory.create(gson))
                    // Adapts calls whose declared return type is NetworkResponse; without it
                    // Retrofit has no adapter for these suspend methods.
                    addCallAdapterFactory(NetworkResponseAdapterFactory())
                    baseUrl(serverUrl)
                    client(httpClient)
                }
                .build()
                .create(EvleraAccountApi::class.java)
        }

        // Built fresh for each request, so the trace ID differs per call: a UUID's 36 characters
        // lose their 4 dashes and become 32 uppercase hex digits. Values from AppInfo and the
        // companion are read at that moment, so a setter change applies from the next request.
        private fun getHeaders(): Map<String, String> {
            return HashMap<String, String>().apply {
                with(AppInfo) {
                    put("X-SDK-SERVICE-ID", serviceId)
                    put("X-SDK-SERVICE-SECRET", serviceSecret)
                    put("X-SDK-PLATFORM", "Android")
                    put("X-CLOG-PRODUCER", "account-android")
                    put("X-SDK-VERSION", "2.2.2")
                    put("X-SDK-APP-VERSION", appVersion)
                }
                put("X-SDK-LANGUAGE", languageCode)
                put("X-SDK-COUNTRY", countryCode)
                // Unique ID of this request
                put("X-SDK-TRACE-ID", UUID.randomUUID().toString().replace("-", "").uppercase())
                put("X-CLOG-USER-DEVICE-ID", userDeviceId)
                // Added only when a token is set; the value is the lowercase scheme "bearer", a
                // space, then the raw token.
                if (accessToken.isNotEmpty()) {
                    put("Authorization", StringBuilder()
                        .append("bearer ")
                        .append(accessToken)
                        .toString())
                }
            }
        }

        private fun logHttpBody(message: String) {
            Logx.json(message, "HTTP Body")
        }

        // Application interceptor that copies every entry returned by getHeaders onto the outgoing
        // request.
        class HeaderInterceptor : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                    .newBuilder()
                    .apply {
                        // addHeader appends rather than replaces, so a value already on the
                        // request under the same name is kept alongside the new one.
                        for ((key, value) in getHeaders()) {
                            addHeader(key, value)
                        }
                    }
                    .build()

                // Proceeds with the rebuilt request; the original from chain.request() is
                // immutable and stays unchanged.
                return chain.proceed(request)
            }
        }
    }
}
