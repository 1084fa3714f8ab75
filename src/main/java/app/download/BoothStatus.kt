package app.download

/** The state of a pickup booth that a pickup guide reports; NONE when it sends none. */
enum class BoothStatus {
    NONE, OPEN, CROWDED, CLOSED
}
