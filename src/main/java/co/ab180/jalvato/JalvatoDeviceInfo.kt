package co.ab180.jalvato

import co.ab180.jalvato.internal.AttributionProvider
import co.ab180.jalvato.internal.n.ReferrerInfoProvider
import co.ab180.jalvato.internal.n.UuidProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Wraps the internal providers behind a public API. Each query exists twice: as a suspend
 * function, and as a callback version that launches that suspend function.
 */
class JalvatoDeviceInfo(
    private val uuidProvider: UuidProvider,
    private val referrerInfo: ReferrerInfoProvider,
    private val attribution: AttributionProvider
) {
    // region Coroutine APIs
    /**
     * Returns a map of attribute values of the most recent deep link.
     */
    suspend fun getAttributionResult(): Map<String, String?> {
        return attribution.getAttributionResult()
    }

    /**
     * Returns the Galaxy store referrer details as a [ReferrerDetails] object.
     */
    suspend fun getGalaxyStoreInstallReferrerDetails(): ReferrerDetails? {
        // Null from the provider passes through as null, so the callback receives null when there
        // are no details. Otherwise the three fields are mapped one-to-one into the public
        // ReferrerDetails type.
        return referrerInfo.getGalaxyStoreInstallReferrerDetails()
            ?.let {
                ReferrerDetails(
                    referrerUrl = it.installReferrer,
                    clickTimestampMilli = it.referrerClickTime,
                    installBeginTimestampMilli = it.installBeginTime
                )
            }
    }

    /**
     * Returns the GooglePlayStore referrer details as a [ReferrerDetails] object.
     */
    suspend fun getGoogleInstallReferrerDetails(): ReferrerDetails? {
        return referrerInfo.getGoogleInstallReferrerDetails()
            ?.let {
                ReferrerDetails(
                    referrerUrl = it.installReferrer,
                    clickTimestampMilli = it.referrerClickTime,
                    installBeginTimestampMilli = it.installBeginTime
                )
            }
    }

    /**
     * Returns the Huawei store referrer details as a [ReferrerDetails] object.
     */
    suspend fun getHuaweiInstallReferrerDetails(): ReferrerDetails? {
        return referrerInfo.getHuaweiInstallReferrerDetails()
            ?.let {
                ReferrerDetails(
                    referrerUrl = it.installReferrer,
                    clickTimestampMilli = it.referrerClickTime,
                    installBeginTimestampMilli = it.installBeginTime
                )
            }
    }

    /**
     * Returns the One store referrer details as a [ReferrerDetails] object.
     */
    suspend fun getOneStoreInstallReferrerDetails(): ReferrerDetails? {
        return referrerInfo.getOneStoreInstallReferrerDetails()
            ?.let {
                ReferrerDetails(
                    referrerUrl = it.installReferrer,
                    clickTimestampMilli = it.referrerClickTime,
                    installBeginTimestampMilli = it.installBeginTime
                )
            }
    }

    /**
     * Returns client's UUID issued by Jalvato SDK.
     */
    suspend fun getUUID(): String {
        return uuidProvider.getUuid()
    }

    /**
     * Returns the Google advertising ID and flag indicating if the user requested not to be tracked.
     */
    suspend fun getGoogleAdvertisingIdInfo(): AdvertisingIdInfo {
        val advertisingIdInfo = uuidProvider.getGoogleAdvertisingIdInfo()

        // When the provider returns null, this yields an empty id and limitAdTracking = false
        // rather than null, so callers cannot tell "no info" from "not limited" by the flag alone.
        return AdvertisingIdInfo(
            id = advertisingIdInfo?.id.orEmpty(),
            limitAdTracking = advertisingIdInfo?.isLimited ?: false
        )
    }

    /**
     * Returns the Huawei advertising ID and flag indicating if the user requested not to be tracked.
     */
    suspend fun getHuaweiAdvertisingIdInfo(): AdvertisingIdInfo {
        val advertisingIdInfo = uuidProvider.getHuaweiAdvertisingIdInfo()

        // Same fallback as the Google variant: a missing result becomes an empty id with
        // limitAdTracking = false.
        return AdvertisingIdInfo(
            id = advertisingIdInfo?.id.orEmpty(),
            limitAdTracking = advertisingIdInfo?.isLimited ?: false
        )
    }
    //endregion

    //region Java APIs
    /**
     * Passes a map of attribution results of the most recent deep link to the given
     * <code>callback</code> on the main thread.
     *
     * @param callback Callback that receives the attribution results
     */
    fun getAttributionResult(callback: JalvatoCallback<Map<String, String?>>) {
        // Runs on the main dispatcher, so both callbacks are always invoked on the main thread.
        // onComplete is called only after onSuccess returns. If the suspend call throws, neither
        // callback is invoked. GlobalScope ties the job to no caller lifecycle, so it runs to
        // completion even if the caller has gone away.
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getAttributionResult())
            callback.onComplete()
        }
    }

    /**
     * Returns the Galaxy Store referrer details as a [ReferrerDetails] object.
     * The [ReferrerDetails] object will be passed to the given <code>callback</code>.
     *
     * @param callback The Galaxy Store referrer details, or null if there are none, are
     * passed to this <code>callback</code>.
     */
    fun getGalaxyStoreInstallReferrerDetails(callback: JalvatoCallback<ReferrerDetails?>) {
        // Delivers null to onSuccess when the store has no referrer details, then calls
        // onComplete.
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getGalaxyStoreInstallReferrerDetails())
            callback.onComplete()
        }
    }

    /**
     * Returns the GooglePlayStore referrer details as a [ReferrerDetails] object.
     * The [ReferrerDetails] object will be passed to the given <code>callback</code>.
     *
     * @param callback The GooglePlayStore referrer details, or null if there are none, are
     * passed to this <code>callback</code>.
     */
    fun getGoogleInstallReferrerDetails(callback: JalvatoCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getGoogleInstallReferrerDetails())
            callback.onComplete()
        }
    }

    /**
     * Returns the Huawei Store referrer details as a [ReferrerDetails] object. The [ReferrerDetails]
     * object will be passed to the given <code>callback</code>.
     *
     * @param callback The Huawei Store referrer details, or null if there are none, are
     * passed to this <code>callback</code>.
     */
    fun getHuaweiInstallReferrerDetails(callback: JalvatoCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getHuaweiInstallReferrerDetails())
            callback.onComplete()
        }
    }

    /**
     * Returns the OneStore referrer details as a [ReferrerDetails] object.
     * The [ReferrerDetails] object will be passed to the given <code>callback</code>.
     *
     * @param callback The OneStore referrer details, or null if there are none, are
     * passed to this <code>callback</code>.
     */
    fun getOneStoreInstallReferrerDetails(callback: JalvatoCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getOneStoreInstallReferrerDetails())
            callback.onComplete()
        }
    }

    /**
     * Returns client's UUID issued by Jalvato SDK. Returned UUID will be passed to given
     * <code>callback</code>.
     *
     * @param callback Client's UUID issued by Jalvato SDK will be passed to this <code>callback</code>
     */
    fun getUUID(callback: JalvatoCallback<String>) {
        // onSuccess receives whatever uuidProvider.getUuid() returns. The non-null String type
        // means no null case reaches the callback.
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getUUID())
            callback.onComplete()
        }
    }

    /**
     * Returns the Google advertising ID and flag indicating if the user requested not to be tracked.
     * The [AdvertisingIdInfo] object will be passed to the given <code>callback</code>.
     *
     * @param callback The [AdvertisingIdInfo] is passed to this <code>callback</code>.
     */
    fun getGoogleAdvertisingIdInfo(callback: JalvatoCallback<AdvertisingIdInfo?>) {
        // The callback is typed nullable, but the suspend overload always returns a non-null
        // AdvertisingIdInfo, so onSuccess never receives null here.
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getGoogleAdvertisingIdInfo())
            callback.onComplete()
        }
    }

    /**
     * Returns the Huawei advertising ID and flag indicating if the user requested not to be tracked.
     * The [AdvertisingIdInfo] object will be passed to the given <code>callback</code>.
     *
     * @param callback The [AdvertisingIdInfo] is passed to this <code>callback</code>.
     */
    fun getHuaweiAdvertisingIdInfo(callback: JalvatoCallback<AdvertisingIdInfo?>) {
        GlobalScope.launch(Dispatchers.Main) {
            callback.onSuccess(getHuaweiAdvertisingIdInfo())
            callback.onComplete()
        }
    }
    // endregion
}
