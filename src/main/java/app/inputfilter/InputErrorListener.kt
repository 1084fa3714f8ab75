package app.inputfilter

/** Told once for each character that an InputValidator filter rejects. */
interface InputErrorListener {
    fun onInputError()
}
