package app.download

/** Which set of headers a request gets: NORMAL for the API, WEB_WITH_TOKEN for web pages. */
enum class WebHeaderType {
    NORMAL, WEB_WITH_TOKEN
}
