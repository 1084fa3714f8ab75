/*
 * Measures the soft keyboard height with an invisible, full-height popup whose window the keyboard
 * resizes. Each global layout of the popup's content recomputes the height and passes it, with the
 * current orientation, to the observer. Call start once the activity has a window,
 * setKeyboardHeightObserver to receive updates, and close to stop them.
 */
package co.evlera.account.util

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow

class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(
    activity
) {

    private var observer: KeyboardHeightObserver? = null
    private val contentLayout: FrameLayout = FrameLayout(activity)
    private val decorView: View

    init {
        contentLayout.setBackgroundColor(activity.resources.getColor(android.R.color.transparent))
        contentLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        contentView = contentLayout
        // Resize mode together with INPUT_METHOD_NEEDED lets the keyboard shrink this popup's
        // window, so its visible frame ends at the keyboard's top edge.
        softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        decorView = activity.window.decorView
        // Zero width keeps the popup invisible, while full height lets its visible frame reach
        // down to the keyboard.
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT

        contentLayout.viewTreeObserver.addOnGlobalLayoutListener { notifyHeightChanged() }
    }

    private fun notifyHeightChanged() {
        val visibleRect = Rect()
        contentLayout.getWindowVisibleDisplayFrame(visibleRect)

        val orientation = activity.resources.configuration.orientation
        val screenHeight = Tools.getScreenHeight(activity)

        // Example: a screen height of 2400 and a visible bottom of 1500 give 900, which is
        // reported as shown; zero is reported as hidden, and a negative value is passed on with
        // shown set to false.
        val keyboardHeight = screenHeight - visibleRect.bottom
        if (keyboardHeight == 0) {
            synchronized(this@KeyboardHeightProvider) {
                observer?.onKeyboardHeightChanged(
                    false,
                    0,
                    orientation
                )
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            synchronized(this@KeyboardHeightProvider) {
                observer?.onKeyboardHeightChanged(
                    keyboardHeight > 0,
                    keyboardHeight,
                    orientation
                )
            }
        } else {
            synchronized(this@KeyboardHeightProvider) {
                observer?.onKeyboardHeightChanged(
                    keyboardHeight > 0,
                    keyboardHeight,
                    orientation
                )
            }
        }
    }

    private fun showPopup() {
        // Showing needs an attached decor window, and returning early when the popup is already
        // showing avoids a second popup.
        if (isShowing || decorView.windowToken == null) {
            return
        }
        setBackgroundDrawable(ColorDrawable(0))
        showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
    }

    fun close() {
        // Clearing the observer first means no callback arrives during or after dismissal.
        observer = null
        dismiss()
    }

    fun setKeyboardHeightObserver(observer: KeyboardHeightObserver?) {
        this.observer = observer
    }

    fun start() {
        if (!activity.isDestroyed && !activity.isFinishing) {
            decorView.postDelayed({ showPopup() }, 200)
        }
    }
}
