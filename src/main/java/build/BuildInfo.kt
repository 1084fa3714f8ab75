package build

import api.ApiGateway

/**
 * The installed app's version (the manifest's versionName), or null before the app has handed
 * ApiGateway its context.
 */
object BuildInfo {
    @JvmStatic
    val versionName: String?
        get() = ApiGateway.context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }
}
