package build

import com.bumptech.glide.d_2

/**
 * The installed app's version (the manifest's versionName), or null before the app has handed
 * com.bumptech.glide.d_2 its context.
 */
object BuildInfo {
    @JvmStatic
    val versionName: String?
        get() = d_2.context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }
}
