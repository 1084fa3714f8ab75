package callback

/** Told by an address field's input filter that it dropped a character the field does not take. */
interface ViewCallback {
    fun onInputError()
}
