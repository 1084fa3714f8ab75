/*
 * Counts user-perceived characters (grapheme clusters) with the ICU break iterator for the default
 * locale; null or empty text gives 0.
 */
package co.evlera.account.util

import android.icu.text.BreakIterator
import android.icu.util.ULocale

object IcuUtils {

    fun getGraphemeLength(text: String?): Int {
        if (text == null) return 0

        val iterator = BreakIterator.getCharacterInstance(ULocale.getDefault())
        iterator.setText(text)

        var count = 0
        // -1 marks the end of the text
        while (iterator.next() != BreakIterator.DONE) {
            count++
        }
        return count
    }
}
