package textfilter

import android.text.InputFilter
import android.text.Spanned
import app.address4.AddressViewRef

/**
 * The US ZIP code field's filter: digits only, at most five. Anything else is dropped and the
 * form's listener is told (onInvalidZipCode, which shows the ZIP code message).
 */
class InputFilterAdapter(val ref: AddressViewRef) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val room = 5 - (dest.length - (dend - dstart))
        val digits = source.subSequence(start, end).filter { it in '0'..'9' }
        val kept = digits.take(maxOf(room, 0))
        if (kept.length == end - start) return null
        ref.view.listener?.onInvalidZipCode()
        return kept
    }
}
