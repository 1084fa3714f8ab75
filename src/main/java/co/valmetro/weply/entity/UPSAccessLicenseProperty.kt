/*
 * Holds UPS login credentials and an access license number, each null until assigned.
 */
package co.valmetro.weply.entity

class UPSAccessLicenseProperty {
    var password: String? = null
    var userName: String? = null
    var accessLicenseNumber: String? = null

    companion object {
        const val KEY = "YOUR_UPS_ACCESS_LICENSE_KEY"
    }
}
