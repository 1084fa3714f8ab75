package app.requests

import co.valmetro.weply.entity.AppSunsetProperty
import co.valmetro.weply.entity.MaintenanceProperty

/**
 * What the server says about the app itself at start-up: the version fields of the "maintenance"
 * property and the app sunset popup.
 */
class AppStatus(
    @JvmField val versions: MaintenanceProperty.VersionAppProperty?,
    @JvmField val sunset: AppSunsetProperty
) {
    enum class Update { NONE, OPTIONAL, FORCED }

    /**
     * FORCED below minVersion, OPTIONAL below optionalUpdateVersion, else NONE. A version that is
     * missing or blank sets no bound.
     */
    fun updateFor(appVersion: String): Update = when {
        isBelow(appVersion, versions?.minVersion) -> Update.FORCED
        isBelow(appVersion, versions?.optionalUpdateVersion) -> Update.OPTIONAL
        else -> Update.NONE
    }

    companion object {
        /** Compares dotted versions number by number ("1.10.0" is above "1.9.2"); missing numbers count as 0. */
        @JvmStatic
        fun isBelow(version: String, bound: String?): Boolean {
            if (bound.isNullOrBlank()) return false
            val a = version.split('.').map { it.trim().toIntOrNull() ?: 0 }
            val b = bound.split('.').map { it.trim().toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(a.size, b.size)) {
                val x = a.getOrElse(i) { 0 }
                val y = b.getOrElse(i) { 0 }
                if (x != y) return x < y
            }
            return false
        }
    }
}
