package server

import app.download.UrlConfig

/** The current server settings, under the name the my-page screens use. */
object ServerConfig {
    @JvmStatic
    fun getInstance(): UrlConfig = network.ServerConfig.resolveEnvironment()
}
