/*
 * Receives a user's saved address as nine optional JSON string fields and copies them into a
 * UserAddress entity. Field names match the entity's properties one to one.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.UserAddress

import com.squareup.moshi.Json

class UserAddressDto {
  @Json(name = "administrativeArea")
  var administrativeArea: String? = null

  @Json(name = "country")
  var country: String? = null

  @Json(name = "countryCode")
  var countryCode: String? = null

  @Json(name = "locality")
  var locality: String? = null

  @Json(name = "postalCode")
  var postalCode: String? = null

  @Json(name = "subAdministrativeArea")
  var subAdministrativeArea: String? = null

  @Json(name = "subLocality")
  var subLocality: String? = null

  @Json(name = "subThoroughfare")
  var subThoroughfare: String? = null

  @Json(name = "thoroughfare")
  var thoroughfare: String? = null

  fun getAddress(): UserAddress {
    // Each field is copied only when the JSON gave it a non-null value, so a missing key keeps
    // whatever default UserAddress sets. An empty string, unlike null, does overwrite that
    // default.
    val address = UserAddress()
    this.administrativeArea?.let { address.administrativeArea = it }
    this.country?.let { address.country = it }
    this.countryCode?.let { address.countryCode = it }
    this.locality?.let { address.locality = it }
    this.postalCode?.let { address.postalCode = it }
    this.subAdministrativeArea?.let { address.subAdministrativeArea = it }
    this.subLocality?.let { address.subLocality = it }
    this.subThoroughfare?.let { address.subThoroughfare = it }
    this.thoroughfare?.let { address.thoroughfare = it }
    return address
  }
}
