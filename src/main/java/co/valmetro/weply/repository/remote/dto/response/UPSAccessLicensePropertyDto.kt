/*
 * Receives a UPS access license number, username and password from JSON and copies them into a
 * fresh UPSAccessLicenseProperty entity.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.UPSAccessLicenseProperty

import com.squareup.moshi.Json

class UPSAccessLicensePropertyDto {
    @Json(name = "accessLicenseNumber")
    var accessLicenseNumber: String? = null

    @Json(name = "username")
    var username: String? = null

    @Json(name = "password")
    var password: String? = null

    fun getUPSAccessLicenseProperty(): UPSAccessLicenseProperty {
        // Each field is copied only when non-null, so a key missing from the JSON leaves the
        // entity's own default in place; username lands in userName.
        val upsAccessLicenseProperty = UPSAccessLicenseProperty()
        accessLicenseNumber?.let { upsAccessLicenseProperty.accessLicenseNumber = it }
        this.username?.let { upsAccessLicenseProperty.userName = it }
        this.password?.let { upsAccessLicenseProperty.password = it }
        return upsAccessLicenseProperty
    }
}
