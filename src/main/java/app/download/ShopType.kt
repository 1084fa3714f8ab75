package app.download

/**
 * The regional shops an artist sells through; the server names them by these names. Their order
 * is the one the artist page's shop icons read (ArtistSettingView: 0 global, 1 USA, 2 Japan).
 */
enum class ShopType {
    GL, US, JP;

    companion object {
        @JvmField
        val GLOBAL = GL
    }
}
