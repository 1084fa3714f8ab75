package app.download

/** Told when the soft keyboard opens or closes over a screen. */
interface KeyboardVisibilityListener {
    fun onKeyboardVisibilityChanged(isOpen: Boolean)
}
