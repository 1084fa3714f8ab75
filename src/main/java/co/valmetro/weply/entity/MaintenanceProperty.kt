/*
 * Holds optional app version settings; emptyVersion checks whether any of the three version
 * strings has content.
 */
package co.valmetro.weply.entity

class MaintenanceProperty {
    var versionAppProperty: VersionAppProperty? = null

    class VersionAppProperty {
        var latestVersion: String? = null
        var minVersion: String? = null
        var optionalUpdateVersion: String? = null

        /**
         * True only if all three are null, empty or whitespace, so one non-blank version makes it
         * false.
         */
        fun emptyVersion(): Boolean {
            return latestVersion.isNullOrBlank() && minVersion.isNullOrBlank() && optionalUpdateVersion.isNullOrBlank()
        }
    }
}
