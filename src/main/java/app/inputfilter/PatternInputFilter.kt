/*
 * Adapts InputValidator to Android's InputFilter by mapping its own numeric mode to a validator
 * type and delegating the source range.
 */
package app.inputfilter

import android.text.InputFilter
import android.text.Spanned

class PatternInputFilter(
    val validator: InputValidator,
    val mode: Int
) : InputFilter {

    override fun filter(
        source: CharSequence?,
        sourceStart: Int,
        sourceEnd: Int,
        dest: Spanned,
        destStart: Int,
        destEnd: Int
    ): CharSequence? {
        // 1 to 4 map to digits, decimal, English and Korean; every other value, including 0, falls
        // to mixed. dest and its range are ignored, so only the inserted text is checked.
        return when (mode) {
            1 -> validator.filterSequence(sourceStart, sourceEnd, InputValidator.TYPE_DIGITS, source)
            2 -> validator.filterSequence(sourceStart, sourceEnd, InputValidator.TYPE_DECIMAL, source)
            3 -> validator.filterSequence(sourceStart, sourceEnd, InputValidator.TYPE_ENGLISH, source)
            4 -> validator.filterSequence(sourceStart, sourceEnd, InputValidator.TYPE_KOREAN, source)
            else -> validator.filterSequence(sourceStart, sourceEnd, InputValidator.TYPE_MIXED, source)
        }
    }
}
