package app.download

/** The channels a shop notification setting covers; the server names them by these names. */
enum class NotificationType {
    PUSH, EMAIL
}
