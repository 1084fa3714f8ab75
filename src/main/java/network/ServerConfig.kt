package network

import app.download.ServerEnvironment
import app.download.UrlConfig
import app.elsalin.ShopCurrencyPrefs

/**
 * The server settings: which environment's URLs the app talks to. Every environment points at
 * the address that the setting names (see ServerEnvironment), and the stored preference "143"
 * can replace the base URL.
 */
object ServerConfig {
        /**
         * Resolves the URL configuration of the first server environment whose flavor is "prod",
         * falling back to the DEV configuration. When the DIRECT environment is "prod", the base URL
         * is taken from the stored preference "143" if present.
         */
        @JvmStatic
        fun resolveEnvironment(): UrlConfig {
            // When DIRECT's flavor is "prod", the first prod environment's config is rebuilt with
            // a stored base URL. Otherwise it is returned unchanged.
            if ("prod" == ServerEnvironment.DIRECT.flavorName) {
                var envObj: ServerEnvironment? = null
                // The order of values() decides which prod environment is picked.
                for (env in ServerEnvironment.values()) {
                    if (env.flavorName == "prod") {
                        envObj = env
                        break
                    }
                }
                val envUrlConfig = envObj?.urlConfig
                if (envUrlConfig != null) {
                    val preferences = ShopCurrencyPrefs.prefs
                    val defaultBaseUrl = envUrlConfig.baseUrl
                    // Only baseUrl can come from the preference. The share, web, maintenance,
                    // help-center and SSO URLs always come from the environment.
                    val savedBaseUrl = preferences?.getString("143", defaultBaseUrl)
                    val baseUrl = savedBaseUrl ?: defaultBaseUrl
                    return UrlConfig(
                        baseUrl,
                        envUrlConfig.shareUrl,
                        envUrlConfig.webUrl,
                        envUrlConfig.maintenanceUrl,
                        envUrlConfig.helpCenterUrl,
                        envUrlConfig.ssoUrl
                    )
                }
                // Used when no environment has flavor "prod" or its urlConfig is null.
                return ServerEnvironment.DEV.urlConfig
            }

            // Returns the first prod environment's config, or DEV's when that config is null.
            for (env in ServerEnvironment.values()) {
                if (env.flavorName == "prod") {
                    return env.urlConfig ?: ServerEnvironment.DEV.urlConfig
                }
            }
            return ServerEnvironment.DEV.urlConfig
        }
}
