/*
 * Extension functions that handle activity chores: throttled clicks, a tagged progress overlay,
 * Custom Tab URLs, status bar styling, hiding the keyboard, restarting and exiting. showProgress
 * and hideProgress post to the UI thread, then call showProgressView and hideProgressView, which
 * add or remove an inflated overlay in the content frame and find it by its tag. Click throttling
 * goes through throttleFirst, whose last-click time is shared by every throttled view, so one
 * click anywhere blocks clicks on other views for the duration.
 */
@file:JvmName("ActivityKt")

package co.evlera.account.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope

import co.evlera.account.R
import co.evlera.account.util.Logx
import co.evlera.account.util.VersionUtils

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kotlin.system.exitProcess

/**
 * Finishes this activity and those below it in the task, then ends the process with status 0, so
 * no code after exitProcess runs.
 */
public fun Activity.exit() {
    ActivityCompat.finishAffinity(this)
    System.runFinalization()
    exitProcess(0)
}

public fun ComponentActivity.setOnClick(
    view: View,
    duration: Long = 500,
    action: suspend (View) -> Unit
) {
    // Collection ends when the activity is destroyed; with the default 500 ms, a click at 1000 ms
    // passes and one at 1400 ms is dropped, because 400 is not greater than 500.
    view.clicks().throttleFirst(duration).onEach(action).launchIn(lifecycleScope)
}

public fun Activity.showProgress(tag: String): Unit = runOnUiThread { showProgressView(this, tag) }

public fun Activity.hideProgress(tag: String): Unit = runOnUiThread { hideProgressView(this, tag) }

public fun Activity.openExternalWebPage(url: String) {
    val builder = CustomTabsIntent.Builder()
    val customTabsIntent = builder.build()
    // If no app can handle the URL, launchUrl throws ActivityNotFoundException, and its message is
    // shown as a toast instead of crashing.
    try {
        customTabsIntent.launchUrl(this, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}

public fun Activity.makeStatusBarTransparent() {
    // statusBarColor is applied only when translucent status is cleared and the window draws
    // system bar backgrounds, so both flag calls must come before it.
    if (VersionUtils.isOverAPI21) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
}

public fun Activity.hideSoftInput(): Unit {
    // With no focused view, a new unattached View has a null token, so the keyboard is left as it
    // is.
    val windowToken: IBinder? = (currentFocus ?: View(this)).windowToken
    if (windowToken != null) {
        val imm: InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}

public fun Activity.getStatusBarHeight(): Int {
    var result = 0
    val resourceId: Int = resources.getIdentifier(
        "status_bar_height",
        "dimen", "android"
    )
    // getIdentifier returns 0 when the platform dimension is not found, and the height is then 0.
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

public fun Activity.restart() {
    finish()
    // Zero animations around finishing and relaunching with the same intent make the restart look
    // instant.
    overridePendingTransition(0, 0)
    startActivity(intent)
    overridePendingTransition(0, 0)
}

internal fun showProgressView(
    activity: Activity,
    tag: String
): Unit = with(activity) {
    val rootView: View = window.decorView.rootView
    // Does nothing while the window's root view is not shown.
    if (!rootView.isShown) return@with

    // Runs at once because this code already runs on the UI thread, so any overlay with the same
    // tag is removed first and at most one remains per tag.
    activity.hideProgress(tag)

    val containerView: ViewGroup = findViewById<ViewGroup>(android.R.id.content)
    // Inflated without a parent, so the MATCH_PARENT params passed to addView decide its size.
    val progressBar: View = LayoutInflater.from(activity).inflate(R.layout.wa_view_progressbar, null).apply {
        this.tag = tag
    }

    containerView.addView(progressBar, FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    ))

    // Swallows clicks so the views below the progress overlay stay untouched
    progressBar.setOnClickListener { onEmptyClick(it) }

    Logx.x("showProgress in $activity")
}

internal fun hideProgressView(
    activity: Activity,
    tag: String
): Unit = with(activity) {
    val containerView: ViewGroup = findViewById<ViewGroup>(android.R.id.content)
    // The tag is matched with equals, so hiding needs a string equal to the one used when showing;
    // if nothing matches, nothing happens.
    val progressBar = containerView.findViewWithTag<View>(tag)

    if (progressBar != null) {
        containerView.removeView(progressBar)
    }

    Logx.x("hideProgress in $activity")
}

private fun onEmptyClick(view: View) {
    // do nothing
}
