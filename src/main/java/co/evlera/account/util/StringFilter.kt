/*
 * Builds Android InputFilters that keep only the characters matching one of six character-class
 * patterns, and reports each rejected character to an optional listener. Each getter returns a
 * prebuilt filter that calls filter() with its ALLOW_ constant. filter() then picks the compiled
 * pattern and tests every typed character on its own. It returns null when all characters pass, so
 * the framework keeps the edit unchanged; otherwise it returns the surviving characters, with the
 * spans kept where it can.
 */
package co.evlera.account.util

import android.content.Context
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.regex.Pattern

class StringFilter(context: Context, listener: OnInputErrorListener?) {
    interface OnInputErrorListener {
        fun onInputError()
    }

    /**
     * Set once in init and may be null. When set, it is called once for every rejected character,
     * not once per edit.
     */
    val listener: OnInputErrorListener?

    private val passwordFilter: InputFilter = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int -> filter(source, start, end, ALLOW_PASSWORD) }
    private val alphaFilter: InputFilter = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int -> filter(source, start, end, ALLOW_ALPHA) }
    private val priceFilter: InputFilter = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int -> filter(source, start, end, ALLOW_PRICE) }
    private val hangulFilter: InputFilter = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int -> filter(source, start, end, ALLOW_HANGUL) }
    private val numericFilter: InputFilter = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int -> filter(source, start, end, ALLOW_NUMERIC) }
    private val alphaHangulFilter: InputFilter = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int -> filter(source, start, end, ALLOW_ALPHA_HANGUL) }

    fun getAllowPassword(): InputFilter {
        return passwordFilter
    }

    fun getAllowAlpha(): InputFilter {
        return alphaFilter
    }

    fun getAllowPrice(): InputFilter {
        return priceFilter
    }

    fun getAllowHangul(): InputFilter {
        return hangulFilter
    }

    fun getAllowNumeric(): InputFilter {
        return numericFilter
    }

    fun getAllowAlphaHangul(): InputFilter {
        return alphaHangulFilter
    }

    /**
     * Only source[start, end) is examined, and dest and the replaced range play no part. For
     * example, typing "12a" under ALLOW_NUMERIC returns "12" and calls the listener once. An
     * unknown allow value returns null, which leaves the input unfiltered.
     */
    fun filter(source: CharSequence?, start: Int, end: Int, allow: Int): CharSequence? {
        if (source == null) {
            return null
        }
        val filterPattern: Pattern
        when (allow) {
            ALLOW_PASSWORD -> filterPattern = passwordPattern!!
            ALLOW_PRICE -> filterPattern = pricePattern!!
            ALLOW_ALPHA -> filterPattern = alphaPattern!!
            ALLOW_HANGUL -> filterPattern = hangulPattern!!
            ALLOW_NUMERIC -> filterPattern = numericPattern!!
            ALLOW_ALPHA_HANGUL -> filterPattern = alphaHangulPattern!!
            else -> return null
        }
        // Collects only the accepted characters and serves as the plain-text result.
        val temp = StringBuilder(end - start)
        var isCharValid = true
        for (i in start until end) {
            val ch = source[i]
            // Each character is matched alone against an anchored pattern, so the trailing + only
            // needs that single character to belong to the class.
            if (filterPattern.matcher(ch.toString() + "")
                    .matches()
            ) {
                temp.append(ch)
            } else {
                when (allow) {
                    ALLOW_PASSWORD,
                    ALLOW_PRICE,
                    ALLOW_ALPHA,
                    ALLOW_HANGUL,
                    ALLOW_NUMERIC, ALLOW_ALPHA_HANGUL -> listener?.onInputError()
                }
                isCharValid = false
            }
        }
        // Null tells the framework to accept the source as typed, which avoids building a new
        // sequence when nothing was rejected.
        if (isCharValid) {
            return null
        }
        // Styled input is copied and pruned in place so that its spans survive on the kept
        // characters.
        if (source is Spanned) {
            // If keeping the spans throws, the kept text is returned without spans.
            try {
                val sp = SpannableStringBuilder(source, start, end)
                // Walking backwards means each deletion shifts only positions already visited.
                // Offsets in sp are relative to start, hence i - start.
                for (i in end - 1 downTo start) {
                    if (!filterPattern.matcher(source[i].toString()).matches()) {
                        sp.delete(i - start, i - start + 1)
                    }
                }
                return sp
            } catch (e: Exception) {
            }
        }
        return temp
    }

    companion object {
        /**
         * The ALLOW_ values only need to be distinct, because filter() switches on them; their
         * order carries no meaning.
         */
        const val ALLOW_PASSWORD = 1

        @JvmField
		val passwordPattern = Pattern
            .compile("^[a-zA-Z0-9`~!@#$%^&*()-=_+\\[\\]{}:;',./<>?\\\\|\"]+$")
        const val ALLOW_ALPHA = 4

        @JvmField
		val alphaPattern = Pattern.compile("^[a-zA-Z ]+$")
        const val ALLOW_PRICE = 3

        @JvmField
		val pricePattern = Pattern.compile("^[0-9.]+$")
        const val ALLOW_HANGUL = 5

        @JvmField
		val hangulPattern = Pattern.compile("^[ㄱ-ㅎㅏ-ㅣ가-힣 " + "\u318dᆞᆢ•‥·﹕丐ㅣㅡ]+$")
        const val ALLOW_NUMERIC = 2

        @JvmField
		val numericPattern = Pattern.compile("^[0-9]+$")
        const val ALLOW_ALPHA_HANGUL = 6

        @JvmField
		val alphaHangulPattern = Pattern
            .compile("^[a-zA-Zㄱ-ㅎㅏ-ㅣ가-힣 " + "\u318dᆞᆢ•‥·﹕丐ㅣㅡ]+$")
    }

    init {
        this.listener = listener
    }
}
