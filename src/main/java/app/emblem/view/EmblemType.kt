package app.emblem.view

/** What an emblem shows: a still image, or a video with its cover image. */
enum class EmblemType {
    IMAGE, VIDEO
}
