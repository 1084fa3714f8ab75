/*
 * Turns view clicks into a Flow, passes them through throttleFirst with a given duration, and
 * collects them in a lifecycle-bound scope, so the handler stops when that scope is cancelled. The
 * parameterless setOnClick finds that scope through the view tree, waiting for attachment if
 * needed; other helpers convert dp values and set margins.
 */
package co.evlera.account.extension

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each collection installs a click listener that replaces any earlier one, and cancelling the
 * collector clears it through awaitClose.
 */
fun View.clicks(): Flow<View> = callbackFlow {
    setOnClickListener { trySend(this@clicks) }
    awaitClose { setOnClickListener(null) }
}

fun View.dpToPx(dp: Float): Float = context.dpToPx(dp)

fun View.dpToPx(dp: Int): Int = context.dpToPx(dp)

fun View.setOnClick(
    activity: ComponentActivity,
    duration: Long = 500,
    action: suspend (View) -> Unit
) {
    clicks()
        .throttleFirst(duration)
        .onEach(action)
        .launchIn(activity.lifecycleScope)
}

fun View.setOnClick(
    fragment: Fragment,
    duration: Long = 500,
    action: suspend (View) -> Unit
) {
    // Uses the fragment's view lifecycle, so collection ends when the fragment's view is
    // destroyed.
    clicks()
        .throttleFirst(duration)
        .onEach(action)
        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
}

fun View.setOnClick(
    lifecycle: LifecycleOwner,
    duration: Long = 500,
    action: suspend (View) -> Unit
) {
    clicks()
        .throttleFirst(duration)
        .onEach(action)
        .launchIn(lifecycle.lifecycleScope)
}

fun View.setOnClick(
    duration: Long = 500,
    action: suspend (View) -> Unit
) {
    // Walks up the parent chain and uses the first view that has a view-tree LifecycleOwner; if
    // none is found, no handler is registered.
    if (ViewCompat.isAttachedToWindow(this)) {
        generateSequence(this) { it.parent as? View }
            .mapNotNull { it.findViewTreeLifecycleOwner() }
            .firstOrNull()?.let {
                setOnClick(it, duration, action)
            }
    } else {
        this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removes itself first so the lookup runs only on the first attachment.
                this@setOnClick.removeOnAttachStateChangeListener(this)
                generateSequence(this@setOnClick) { it.parent as? View }
                    .mapNotNull { it.findViewTreeLifecycleOwner() }
                    .firstOrNull()?.let {
                        setOnClick(it, duration, action)
                    }
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }
}

/**
 * Resolves the id from its resource name in the app's own package at runtime.
 */
fun View.findViewByName(name: String): View =
    findViewById(context.resources.getIdentifier(name, "id", context.packageName))

inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    // Runs the block only when the current params are of type T; otherwise nothing changes.
    if (layoutParams is T) {
        block(layoutParams as T)
    }
}

fun View.margin(
    left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null
) {
    layoutParams<ViewGroup.MarginLayoutParams> {
        // Each argument is in dp and converted to pixels; a null side keeps its current margin.
        left?.let { leftMargin = dpToPx(it) }
        top?.let { topMargin = dpToPx(it) }
        right?.let { rightMargin = dpToPx(it) }
        bottom?.let { bottomMargin = dpToPx(it) }
    }
}
