package app.artist.shop

/**
 * What a NameView tells its screen. Each event has two names; the first hands on to the second, so
 * a listener overrides either.
 */
interface NameListener {
    fun onInputChanged(filled: Boolean) = onNameValidChanged(filled)

    fun onNameValidChanged(valid: Boolean) {}

    fun onFocusChanged(hasFocus: Boolean) = onNameFocusChanged(hasFocus)

    fun onNameFocusChanged(hasFocus: Boolean) {}

    fun onImeAction() {}

    fun onCountryClick() {}
}
