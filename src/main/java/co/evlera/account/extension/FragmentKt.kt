/*
 * Fragment versions of the activity extensions, plus system UI flag helpers and deep-link routing.
 * Many calls go through the host activity or context and do nothing when the fragment has no
 * activity. Throttled clicks are tied to the fragment's view lifecycle. openDeepLinkUrl picks what
 * to launch by URL scheme and falls back to a store listing when no app handles the link.
 */
@file:JvmName("FragmentKt")

package co.evlera.account.extension

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.WindowManager

import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import co.evlera.account.util.VersionUtils

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public fun Fragment.setOnClick(
    view: View,
    duration: Long = 500,
    action: suspend (View) -> Unit
) {
    // Collection stops when the fragment's view is destroyed; reading viewLifecycleOwner before
    // the view exists or after it is destroyed throws.
    view.clicks().throttleFirst(duration).onEach(action).launchIn(viewLifecycleOwner.lifecycleScope)
}

public fun Fragment.getStatusBarHeight(): Int {
    var result = 0
    // Returns 0 when the platform dimension is not found.
    val resourceId: Int = resources.getIdentifier(
        "status_bar_height",
        "dimen", "android"
    )
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * Returns null without an activity; inside run, the call goes to the Activity's own onBackPressed.
 */
public fun Fragment.onBackPressed(): Unit? = activity?.run { onBackPressed() }

/**
 * Inside run, this calls the Activity.hideSoftInput extension.
 */
public fun Fragment.hideSoftInput(): Unit? = activity?.run { hideSoftInput() }

public fun Fragment.openExternalWebPage(url: String) {
    context?.run {
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder.build()
        try {
            customTabsIntent.launchUrl(this, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            // This is the Context showToast, so a null or blank message shows nothing.
            showToast(e.localizedMessage)
        }
    }
}

public fun Fragment.makeStatusBarTransparent() {
    if (VersionUtils.isOverAPI21) {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity?.window?.statusBarColor = Color.TRANSPARENT
    }
}

public fun Fragment.removeFullScreen() {
    // Assigning replaces every earlier visibility flag; the light status bar flag asks for dark
    // icons.
    activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

public fun Fragment.setStatusBarDark() {
    activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

public fun Fragment.setStatusBarLight() {
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so older versions get only the
    // layout-fullscreen flag.
    activity?.window?.decorView?.systemUiVisibility = if (VersionUtils.isOverAPI23) {
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    } else {
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}

public fun Fragment.isDeviceHasNotch(): Boolean = if (VersionUtils.isOverAPI28) {
    // Cutout insets exist from API 28; null insets, such as from a detached view, also give false.
    activity?.window?.decorView?.rootWindowInsets?.displayCutout != null
} else {
    false
}

public fun Fragment.openInternalWebPage(title: String?, url: String, linkExternalBrowserEnabled: Boolean = false) {
    activity?.run {
        supportFragmentManager.run {
        }
    }
}

public fun Fragment.openDeepLinkUrl(url: String) {
    val uri = Uri.parse(url)
    // Any scheme other than these three does nothing.
    when (uri.scheme) {
        "weply" -> {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                // If no app handles the link, the code tries the store's market URI and then the
                // https store page; an exception from that last attempt reaches the caller.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.partnerapp")))
                } catch (e: Exception) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.partnerapp")))
                }
            }
        }
        "evlera" -> {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Nothing is caught here, so a missing handler throws ActivityNotFoundException to the
            // caller.
            startActivity(intent)
        }
        "weverseshop" -> {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Same fallback chain as the first scheme: market URI first, then the https store
            // page.
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.partnerapp")))
                } catch (e: Exception) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.partnerapp")))
                }
            }
        }
    }
}
