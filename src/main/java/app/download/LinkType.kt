package app.download

/**
 * How a banner, notice or button link opens. The server has sent these under several names over
 * time, so each name it may send is a value.
 */
enum class LinkType {
    NONE, INTERNAL, EXTERNAL, APP_DEEP_LINK, PLAIN_TEXT,
    IN_LINK, OUT_LINK, DEEP_LINK, DEEPLINK, WEB, WEB_VIEW, URL, LINK
}
