package app.inputfilter

/** Told once for each character that an InputValidator filter rejects. */
fun interface InputErrorListener {
    fun onInputError()
}
