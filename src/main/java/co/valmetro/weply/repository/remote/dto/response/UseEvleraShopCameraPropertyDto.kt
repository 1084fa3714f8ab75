/*
 * Reads an optional useEvleraShopCamera flag from JSON and reports it as a plain Boolean, where a
 * missing or null value counts as true.
 */
package co.valmetro.weply.repository.remote.dto.response

import com.squareup.moshi.Json

class UseEvleraShopCameraPropertyDto {
    @Json(name = "useEvleraShopCamera")
    var useEvleraShopCamera: Boolean? = null

    fun getUseEvleraShopCameraProperty(): Boolean {
        return useEvleraShopCamera ?: true
    }
}
