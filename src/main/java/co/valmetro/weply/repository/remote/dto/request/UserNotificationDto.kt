/*
 * Holds per-artist notification settings, where each shop lists enabled and disabled notification
 * types separately.
 */
package co.valmetro.weply.repository.remote.dto.request

/**
 * Every property is var, so a setting can be edited in place.
 */
data class UserNotificationDto(
        var artistId: Long,
        var name: String,
        var shortName: String,
        var shops: List<ShopDto>
) {
    data class ShopDto(
            var shop: String,
            var name: String,
            var shopId: Long,
            var enabledNotificationTypes: List<String>,
            var disabledNotificationTypes: List<String>
    )
}
