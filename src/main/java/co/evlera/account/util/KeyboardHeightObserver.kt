package co.evlera.account.util

/** Told by KeyboardHeightProvider each time the soft keyboard's height changes. */
interface KeyboardHeightObserver {
    fun onKeyboardHeightChanged(isVisible: Boolean, keyboardHeight: Int, orientation: Int)
}
