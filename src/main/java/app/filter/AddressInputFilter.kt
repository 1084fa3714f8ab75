package app.filter

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import callback.ViewCallback

/**
 * The address fields' input filter: drops characters an address can't hold (emoji and other
 * symbols, control characters) and tells [callback] so that the form shows its message. Letters of
 * any script, digits, spaces and punctuation pass.
 */
class AddressInputFilter(val context: Context, val callback: ViewCallback) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var dropped = false
        var i = start
        while (i < end) {
            val codePoint = Character.codePointAt(source, i)
            if (isAllowed(codePoint)) kept.appendCodePoint(codePoint) else dropped = true
            i += Character.charCount(codePoint)
        }
        if (!dropped) return null
        callback.onInputError()
        return kept
    }

    private fun isAllowed(codePoint: Int): Boolean = when (Character.getType(codePoint).toByte()) {
        Character.OTHER_SYMBOL, Character.SURROGATE, Character.PRIVATE_USE, Character.CONTROL, Character.UNASSIGNED -> false
        else -> codePoint < 0x1F000 || Character.isLetter(codePoint)
    }
}
