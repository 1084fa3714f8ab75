package app.download

/** The regional shops an artist sells through; the server names them by these names. */
enum class ShopType {
    GL, JP, US;

    companion object {
        @JvmField
        val GLOBAL = GL
    }
}
