package app.util

import app.download.NetworkHelper

/** The app's part of the user agent: the web views append it to the platform's own. */
object UserAgentBuilder {
    @JvmStatic
    fun build(): String = NetworkHelper.getUserAgent()
}
