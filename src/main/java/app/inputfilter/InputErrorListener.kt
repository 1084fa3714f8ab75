package app.inputfilter

/** Told when InputValidator drops a character its type does not allow. */
interface InputErrorListener {
    fun onInputError()
}
