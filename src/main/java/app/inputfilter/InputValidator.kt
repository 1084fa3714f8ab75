/*
 * Screens typed text one character at a time against one of six anchored character-class patterns,
 * reporting each rejected character to the optional listener. filterSequence returns null when
 * every character passes, which leaves the edit as typed; otherwise it returns only the passing
 * characters, keeping spans when the source is Spanned. Three PatternInputFilter instances built
 * over this validator serve as Android InputFilters.
 */
package app.inputfilter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.regex.Pattern

class InputValidator(context: Context, val listener: InputErrorListener?) {

    companion object {
        const val TYPE_ASCII = 1
        const val TYPE_DIGITS = 2
        const val TYPE_DECIMAL = 3
        const val TYPE_ENGLISH = 4
        const val TYPE_KOREAN = 5
        const val TYPE_MIXED = 6

        @JvmField
        val asciiPattern: Pattern = Pattern.compile("^[a-zA-Z0-9`~!@#\$%^&*()-=_+\\[\\]{}:;',./<>?\\\\|\"]+\$")
        @JvmField
        val digitsPattern: Pattern = Pattern.compile("^[0-9]+\$")
        @JvmField
        val decimalPattern: Pattern = Pattern.compile("^[0-9.]+\$")
        @JvmField
        val englishPattern: Pattern = Pattern.compile("^[a-zA-Z ]+\$")
        @JvmField
        val koreanPattern: Pattern = Pattern.compile("^[\u3131-\u314e\u314f-\u3163\uac00-\ud7a3 \u318d\u119e\u11a2\u2022\u2025\u00b7\ufe55\u4e10\u3163\u3161]+\$")
        @JvmField
        val mixedPattern: Pattern = Pattern.compile("^[a-zA-Z\u3131-\u314e\u314f-\u3163\uac00-\ud7a3 \u318d\u119e\u11a2\u2022\u2025\u00b7\ufe55\u4e10\u3163\u3161]+\$")
    }

    // PatternInputFilter numbers its modes apart from the TYPE_ names passed here (1 digits, 2
    // decimal, any other mixed), which is what each filter is named after.
    val digitsFilter = PatternInputFilter(this,
        TYPE_ASCII
    )
    val decimalFilter = PatternInputFilter(
        this,
        TYPE_DIGITS
    )
    val mixedFilter = PatternInputFilter(
        this,
        TYPE_KOREAN
    )

    /**
     * Checks src from sourceStart up to but not including sourceEnd; an unknown type returns null,
     * accepting the input unchanged, and an empty range also returns null because the loop never
     * runs.
     */
    fun filterSequence(sourceStart: Int, sourceEnd: Int, type: Int, src: CharSequence?): CharSequence? {
        if (src == null) return null

        val pattern = when (type) {
            TYPE_ASCII -> asciiPattern
            TYPE_DIGITS -> digitsPattern
            TYPE_DECIMAL -> decimalPattern
            TYPE_ENGLISH -> englishPattern
            TYPE_KOREAN -> koreanPattern
            TYPE_MIXED -> mixedPattern
            else -> return null
        }

        var allowed = true
        val validChars = StringBuilder(sourceEnd - sourceStart)

        for (i in sourceStart until sourceEnd) {
            val sourceChar = src[i]
            // Each character is matched alone as a one-character string, so it passes only if it
            // belongs to the pattern's character class.
            val matches: Boolean = pattern.matcher(sourceChar.toString()).matches()

            if (matches) {
                validChars.append(sourceChar)
            } else {
                allowed = false

                // All six types are listed, so the listener is called once per rejected character;
                // for TYPE_DIGITS and source "a1b2" it is called twice and the result is "12".
                when (type) {
                    TYPE_ASCII, TYPE_DIGITS, TYPE_DECIMAL, TYPE_ENGLISH, TYPE_KOREAN, TYPE_MIXED -> listener?.onInputError()
                }
            }
        }

        // null keeps the source text unchanged
        return when (allowed) {
            true -> null
            else -> {
                // Spans from a Spanned source are copied onto the kept text; if copying throws,
                // the kept text is returned without spans.
                return when (src) {
                    is Spanned -> {
                        try {
                            val sp = SpannableStringBuilder(src, sourceStart, sourceEnd)
                            // Deletion runs from the end so earlier positions stay valid; src
                            // index i maps to i - sourceStart in sp, so with sourceStart 2 a bad
                            // character at 4 removes sp position 2.
                            for (i in sourceEnd - 1 downTo sourceStart) {
                                if (!pattern.matcher(src[i].toString()).matches()) {
                                    sp.delete(i - sourceStart, i - sourceStart + 1)
                                }
                            }
                            sp
                        } catch (e: Exception) {
                            validChars
                        }
                    }
                    else -> validChars
                }
            }
        }
    }
}
