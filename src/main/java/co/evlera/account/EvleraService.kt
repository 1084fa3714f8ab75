/*
 * Serves as the account SDK's entry point: after `initialize`, one singleton holds the local and
 * remote repositories and runs the public account calls (legacy token, sign-out, profile page,
 * user info, payment and privacy grade). Each request builds its suspend work and passes it to
 * `launchOnMain`. That method tracks the `Job` in a shared list for `cancelAll` and sends failures
 * to the caller's listener, either directly or through `handleNetworkResponseError`. The
 * repository fields stay null until `initialize` sets them. Token checks read the cached
 * `userStore` rather than querying storage.
 */
package co.evlera.account

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.telephony.TelephonyManager
import android.webkit.CookieManager

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import co.evlera.account.analytics.AnalyticsManager
import co.evlera.account.analytics.model.StaticEventProperty
import co.evlera.account.defines.ClientLogServer
import co.evlera.account.defines.ErrorCode
import co.evlera.account.defines.SupportLanguage
import co.evlera.account.defines.EvleraAccountServer
import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.extension.appName
import co.evlera.account.extension.dataStore
import co.evlera.account.external.EvleraAccountListener
import co.evlera.account.external.model.AccountException
import co.evlera.account.external.model.InvalidTokenException
import co.evlera.account.external.model.EvleraToken
import co.evlera.account.external.model.EvleraUser
import co.evlera.account.external.model.PaymentGrade
import co.evlera.account.external.model.PrivacyGrade
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.repository.entity.response.UserInformationResponse
import co.evlera.account.repository.entity.store.SettingStore
import co.evlera.account.repository.entity.store.UserStore
import co.evlera.account.repository.local.LocalRepositoryImpl
import co.evlera.account.repository.remote.UserRepositoryImpl
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import co.evlera.account.repository.remote.retrofit.EvleraAccountApi
import co.evlera.account.usecase.SetLegacyTokenUseCase
import co.evlera.account.usecase.ShowProfileUseCase
import co.evlera.account.ui.bridge.CustomTabBridgeActivity
import co.evlera.account.util.Logx
import co.evlera.account.util.NetworkUtils
import co.evlera.account.util.VersionUtils

import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * All state lives in this object's fields, so every caller in the process shares one repository
 * pair and one job list.
 */
object EvleraService {

    /**
     * Both repositories are null before `initialize`; the `require…` helpers turn that into an
     * `IllegalStateException`, while the `?.` call sites quietly do nothing.
     */
    internal var localRepository: LocalRepository? = null
    internal var userRepository: UserRepository? = null

    internal var userStore: UserStore? = null
    internal var settingStore: SettingStore? = null
    /**
     * Every read and write of this list is wrapped in `synchronized(jobs)`, because jobs are added
     * on the launching thread and removed from completion handlers.
     */
    private val jobs: ArrayList<Job> = arrayListOf()

    /**
     * Runs on the caller's thread and blocks it twice through `runBlocking`. `getPackageInfo`
     * throws `NameNotFoundException` if the package cannot be looked up.
     */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun initialize(
        context: Context,
        deviceId: String,
        serviceId: String,
        serviceSecret: String,
        evleraAccountServer: EvleraAccountServer,
        clientLogServer: ClientLogServer,
        isShowLog: Boolean,
        connectTimeoutSecond: Long,
        writeTimeoutSecond: Long,
        readTimeoutSecond: Long
    ) {
        AppInfo.setInfo(
            serviceId,
            serviceSecret,
            context.packageName,
            context.appName,
            context.packageManager.getPackageInfo(context.packageName, 0).versionName,
            evleraAccountServer,
            clientLogServer
        )

        // Must be assigned before the `requireLocalRepository` calls just below, which would
        // otherwise throw "not initialized".
        localRepository = LocalRepositoryImpl(context.dataStore)

        requireLocalRepository().let { repository ->
            runBlocking {
                // Runs to completion before the server URL is stored, because `runBlocking` does
                // not return until its block has finished.
                checkUserStore(repository)
            }
        }
        requireLocalRepository().let { repository ->
            runBlocking {
                repository.saveApiServerUrl(evleraAccountServer.apiServerUrl)
            }
        }

        EvleraAccountApi.setServerUrl(evleraAccountServer.apiServerUrl)

        // userStore and settingStore are cached copies filled by these collectors, which also hand
        // the token, country and language on to the API. Until the first value arrives, userStore
        // is null and hasEvleraToken() returns false. These jobs are not added to jobs, so
        // cancelAll() does not stop them.
        CoroutineScope(Dispatchers.IO).launch {
            collectUserStoreFlow()
        }

        CoroutineScope(Dispatchers.IO).launch {
            collectSettingStoreFlow()
        }

        Logx.isShowLog = isShowLog

        EvleraAccountApi.apply {
            setConnectTimeoutSecond(connectTimeoutSecond)
            setWriteTimeoutSecond(writeTimeoutSecond)
            setReadTimeoutSecond(readTimeoutSecond)
        }

        AnalyticsManager.initialize()
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 24 and above, only the system's default network is followed. Older versions
        // listen to any network that offers Wi-Fi or cellular transport.
        if (VersionUtils.isOverAPI24) {
            connectivityManager.registerDefaultNetworkCallback(setAnalytics(context))
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build(),
                setAnalytics(context)
            )
        }

        EvleraAccountApi.apply {
            setUserDeviceId(deviceId)
        }
        // The same device id goes both to the API client and to the analytics event properties.
        StaticEventProperty.setUserDeviceId(deviceId)

        // Created last, so a request made before this point fails in `requireUserRepository`, or
        // does nothing at a `userRepository?.` call.
        userRepository = UserRepositoryImpl()

        // Applies the device language to the SDK once initialization is done
        CoroutineScope(Dispatchers.Main.immediate).launch {
            // If `setLanguage` is called right after `initialize`, this write and that one race,
            // and whichever is stored last wins.
            val languageCode = SupportLanguage.from(Locale.getDefault().language).languageCode
            localRepository?.saveServiceSettingLanguage(languageCode)
        }

        Logx.d("⎯⎯⎯⎯ EvleraAccount v.2.2.2 is initialized ⎯⎯⎯⎯")
    }

    /**
     * Each call builds a new callback that keeps a reference to `context` and turns network gain
     * or loss into updates of the static analytics network properties.
     */
    private fun setAnalytics(context: Context) =
        object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                onNetworkAvailable(context)
            }

            override fun onLost(network: Network) {
                onNetworkLost()
            }
        }

    private fun onNetworkAvailable(context: Context) {
        // Records the operator name reported by the telephony service together with the class of
        // network computed by `NetworkUtils`.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkOperatorName = telephonyManager.networkOperatorName
        val networkClass = NetworkUtils.getNetworkClass(context)

        StaticEventProperty.setNetwork(networkClass, networkOperatorName)
    }

    private fun onNetworkLost() {
        StaticEventProperty.setNetwork()
    }

    // region Cancel Coroutine Scope

    @JvmStatic
    fun cancelAll() {
        // Takes a copy under the lock and cancels outside it, because each cancellation's
        // completion handler removes its job from `jobs` while this loop runs.
        for (job in synchronized(jobs) { jobs.toList() }) {
            job.cancel()
        }
    }

    /**
     * Wraps `block` so that a failure the block does not catch reaches `listener`, and the
     * returned `Job` stays in `jobs` until it completes.
     */
    internal fun launchOnMain(
        lifecycleOwner: LifecycleOwner?,
        listener: EvleraAccountListener.BaseErrorListener,
        block: suspend () -> Unit
    ): Job {
        // A `NetworkResponseException` is mapped through its response, any other `Exception` goes
        // straight to `onError`, and a non-`Exception` `Throwable` is only logged.
        val coroutineExceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                when (throwable) {
                    is NetworkResponseException -> handleNetworkResponseError(throwable.response, listener)
                    is Exception -> listener.onError(throwable)
                    else -> Logx.e(throwable)
                }
            }

        // With no owner, each call gets its own scope on `Main`, which ends only when the work
        // finishes or `cancelAll` runs. With an owner, the work is tied to `lifecycleScope`'s
        // context, so it is cancelled when that lifecycle is destroyed.
        val scope = if (lifecycleOwner == null) {
            CoroutineScope(Dispatchers.Main + coroutineExceptionHandler)
        } else {
            val lifecycleScope = lifecycleOwner.lifecycleScope
            CoroutineScope(
                lifecycleScope.coroutineContext +
                        coroutineExceptionHandler
            )
        }

        // `invokeOnCompletion` runs at once if the job is already complete, so even a job that
        // finishes before the handler is attached is still removed.
        return scope.launch { block() }.also {
            synchronized(jobs) { jobs.add(it) }
            it.invokeOnCompletion { cause ->
                if (cause is CancellationException) {
                    Logx.d(cause.message)
                }

                synchronized(jobs) { jobs.remove(it) }
            }
        }
    }

    // endregion

    // region SDK clients

    internal fun handleNetworkResponseError(
        response: NetworkResponse<*>,
        listener: EvleraAccountListener.BaseErrorListener
    ) {
        // Only error variants reach the listener. `Success` and any other variant produce no
        // callback here.
        when (response) {
            is NetworkResponse.ApiError -> {
                val error = response.errorResponse

                val exception = when (error.errorCode) {
                    // Clears the stored user synchronously, blocking the current thread, before
                    // the listener hears of the expiry. As a result, a later `hasEvleraToken`
                    // check can see the cleared state.
                    ErrorCode.EXPIRED_TOKEN -> {
                        runBlocking {
                            requireLocalRepository().clearUserStore()
                        }
                        InvalidTokenException(error.message)
                    }

                    else -> AccountException(
                        error.message,
                        error.code
                    )
                }

                listener.onError(exception)
            }

            is NetworkResponse.NetworkError -> listener.onError(response.ioException)

            is NetworkResponse.UnexpectedError -> listener.onError(response.throwable as Exception)

            else -> {}
        }
    }

    /*
        SetLegacyToken
     */
    @JvmStatic
    fun setLegacyToken(
        lifecycleOwner: LifecycleOwner?,
        userId: String?,
        accessToken: String?,
        listener: EvleraAccountListener.SetLegacyTokenListener
    ): Job {
        // `userId` and `accessToken` may be null and are passed to the use case unchanged.
        return launchOnMain(lifecycleOwner, listener) {
            val repository = requireLocalRepository()
            // The final bare `collect()` is what runs the flow; the work happens in `map`.
            SetLegacyTokenUseCase(
                requireUserRepository(),
                repository,
                userId,
                accessToken
            ).invoke().map {
                // The user is stored before the listener is told. Only Exceptions from the flow
                // are sent to onError.
                saveUserInformation(it)
                listener.onSuccess()
            }.catch { cause ->
                if (cause is Exception) listener.onError(cause)
            }.collect()
        }
    }

    /**
     * Without a token, the method only clears local data and reports success, with no network
     * call. With a token, every value the sign-out flow emits, whatever its content, clears the
     * data and calls `onSuccess`.
     */
    @JvmStatic
    fun requestSignOut(
        lifecycleOwner: LifecycleOwner?,
        listener: EvleraAccountListener.SignOutListener
    ): Job {
        return launchOnMain(lifecycleOwner, listener) {
            val block: suspend () -> Unit = {
                clearUserData()
                listener.onSuccess()
            }

            if (!hasEvleraToken()) {
                block()
                return@launchOnMain
            }

            userRepository?.signOut()?.collect {
                block()
            }
        }
    }

    /**
     * Passing null means nothing waits for cookie removal to finish before the user store is
     * cleared.
     */
    internal suspend fun clearUserData() {
        CookieManager.getInstance().removeAllCookies(null)
        localRepository?.clearUserStore()
    }

    /*
        Profile page
     */
    @JvmStatic
    fun showProfilePage(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        listener: EvleraAccountListener.ShowProfilePageListener
    ): Job {
        // `requireAccessToken` throws `InvalidTokenException` when no token is cached;
        // `launchOnMain`'s handler forwards it to `listener.onError`.
        return launchOnMain(lifecycleOwner, listener) {
            requireAccessToken()
            ShowProfileUseCase(
                context,
                requireUserRepository(),
                requireLocalRepository()
            ).invoke(object : CustomTabBridgeActivity.Listener {
                // `onFinish` is not a suspend callback, so it starts a separate tracked coroutine
                // to run the suspend overload of `onProfilePageFinished`.
                override fun onFinish() = onProfilePageFinished(lifecycleOwner, listener)
                override fun onError(exception: Exception) = listener.onError(exception)
            })
        }
    }

    private fun onProfilePageFinished(
        lifecycleOwner: LifecycleOwner?,
        listener: EvleraAccountListener.ShowProfilePageListener
    ) {
        launchOnMain(lifecycleOwner, listener) {
            onProfilePageFinished(listener)
        }
    }

    /*
        Get me
     */
    @JvmStatic
    fun requestGetMe(
        lifecycleOwner: LifecycleOwner?,
        listener: EvleraAccountListener.GetMeListener
    ): Job {
        return launchOnMain(lifecycleOwner, listener) {
            // Fails early through `onError` when no token is cached, before any request is made.
            requireAccessToken()

            userRepository?.getUserInfo()?.collect(GetMeResponseCollector(listener))
        }
    }

    /**
     * Stores the user and returns an `EvleraUser` with the same five fields. If `localRepository`
     * is null, nothing is saved, but the user is still returned.
     */
    internal suspend fun saveUserInformation(userInformationResponse: UserInformationResponse): EvleraUser {
        localRepository?.saveUser(
            userInformationResponse.userId,
            userInformationResponse.email,
            userInformationResponse.nickname,
            userInformationResponse.joinCountry,
            userInformationResponse.serviceConnected
        )

        return EvleraUser(
            userInformationResponse.userId,
            userInformationResponse.email,
            userInformationResponse.nickname,
            userInformationResponse.joinCountry,
            userInformationResponse.serviceConnected
        )
    }

    /*
        Get payment grade
     */
    @JvmStatic
    fun requestGetPaymentGrade(
        lifecycleOwner: LifecycleOwner?,
        listener: EvleraAccountListener.GetPaymentGradeListener,
        userId: String
    ): Job {
        return launchOnMain(lifecycleOwner, listener) {
            userRepository?.getPaymentGrade(userId)?.collect {
                // A `Success` whose grade is null is reported as `PaymentGrade.UNKNOWN`. Any other
                // response goes through the shared error mapping.
                if (it is NetworkResponse.Success) listener.onSuccess(it.body.grade ?: PaymentGrade.UNKNOWN) else handleNetworkResponseError(it, listener)
            }
        }
    }

    /*
        Get privacy grade
     */
    @JvmStatic
    fun requestGetPrivacyGrade(
        lifecycleOwner: LifecycleOwner?,
        listener: EvleraAccountListener.GetPrivacyGradeListener,
        userId: String
    ): Job {
        return launchOnMain(lifecycleOwner, listener) {
            userRepository?.getPrivacyGrade(userId)?.collect {
                // Follows the same pattern as the payment grade: a null grade becomes
                // `PrivacyGrade.UNKNOWN`, and every non-success response is mapped to an error.
                if (it is NetworkResponse.Success) listener.onSuccess(it.body.grade ?: PrivacyGrade.UNKNOWN) else handleNetworkResponseError(it, listener)
            }
        }
    }

    // endregion

    @JvmStatic
    fun setLanguage(language: String?) {
        // A null language is ignored. Otherwise, the code chosen by `SupportLanguage.from` is
        // saved in the background, and this method returns at once.
        language ?: return
        CoroutineScope(Dispatchers.IO).launch {
            val languageCode = SupportLanguage.from(language).languageCode
            localRepository?.saveServiceSettingLanguage(languageCode)
        }
    }

    // region Get information

    private fun requireAccessToken(): String {
        // Returns a token only when `getEvleraToken` yields one with a non-null access token;
        // otherwise it throws `InvalidTokenException`.
        return getEvleraToken()?.accessToken
            ?: throw InvalidTokenException("Evlera Account : Access Token is required")
    }

    @JvmStatic
    fun getEvleraToken(): EvleraToken? {
        // Reads only the cached `userStore`, so it returns null until the first cached value has
        // arrived.
        return if (hasEvleraToken()) userStore?.toEvleraToken() else null
    }

    @JvmStatic
    fun hasEvleraToken(): Boolean {
        // A missing cache counts as having no token.
        return userStore?.hasEvleraToken() ?: false
    }

    /**
     * Both helpers call `error`, which throws `IllegalStateException` when the field has not yet
     * been set by `initialize`.
     */
    fun requireLocalRepository(): LocalRepository = localRepository ?: error("Evlera Account SDK is not initialized")

    fun requireUserRepository(): UserRepository = userRepository ?: error("Evlera Account SDK is not initialized")

    // endregion
}
