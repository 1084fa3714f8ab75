package validation

import app.inputfilter.InputErrorListener

/** The quiet choice for an InputValidator: rejected characters are left out and nothing is shown. */
class ValidatorOptions : InputErrorListener {
    override fun onInputError() {}
}
