/*
 * Singleton holding device-, app- and user-level analytics fields that stay the same across
 * events. The fixed device and app values are captured once, when the object is first accessed.
 * Network, user and device ids are added later through setters and are absent from toMap until
 * those run. toMap hands out a snapshot, so later setter calls do not change maps already
 * returned.
 */
package co.evlera.account.analytics.model

import android.os.Build
import co.evlera.account.AppInfo
import co.evlera.account.defines.SupportLanguage
import java.util.Locale

object StaticEventProperty {

    private val staticProperties = mutableMapOf<String, String>()

    /**
     * Runs once on first access, so a locale or app version change afterwards is not reflected in
     * these entries.
     */
    init {
        staticProperties[Value.DEVICE_TYPE] = "Mobile App"
        staticProperties[Value.DEVICE_MODEL] = Build.MODEL
        staticProperties[Value.DEVICE_MANUFACTURER] = Build.MANUFACTURER
        staticProperties[Value.DEVICE_LANGUAGE] = SupportLanguage.from(Locale.getDefault()).languageCode
        staticProperties[Value.OS_NAME] = "Android"
        staticProperties[Value.OS_VERSION] = Build.VERSION.RELEASE
        staticProperties[Value.APP_VERSION] = AppInfo.appVersion
        staticProperties[Value.SDK_VERSION] = "2.2.2"
    }

    fun setNetwork(type: String? = null, operator: String? = null) {
        // Null arguments are stored as empty strings, so once this is called both keys are
        // present.
        staticProperties[Value.NETWORK_TYPE] = type ?: ""
        staticProperties[Value.NETWORK_OPERATOR] = operator ?: ""
    }

    fun setServiceUserId(userId: String? = null) {
        staticProperties[Value.SERVICE_USER_ID] = userId ?: ""
    }

    fun setUserDeviceId(deviceId: String? = null) {
        staticProperties[Value.USER_DEVICE_ID] = deviceId ?: ""
    }

    fun toMap(): Map<String, String> {
        return staticProperties.toMap()
    }

    private object Value {
        const val DEVICE_TYPE = "device_type"
        const val DEVICE_MODEL = "device_model"
        const val DEVICE_MANUFACTURER = "device_manufacturer"
        const val DEVICE_LANGUAGE = "device_language"
        const val OS_NAME = "os_name"
        const val OS_VERSION = "os_version"
        const val APP_VERSION = "app_version"
        const val SDK_VERSION = "sdk_version"
        const val NETWORK_TYPE = "network_type"
        const val NETWORK_OPERATOR = "network_operator"
        const val SERVICE_USER_ID = "service_user_id"
        const val USER_DEVICE_ID = "user_device_id"
    }
}
