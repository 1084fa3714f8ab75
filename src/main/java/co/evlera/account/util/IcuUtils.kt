package co.evlera.account.util

import oh.c_2
import ph.a0_2

object IcuUtils {

    fun getGraphemeLength(text: String?): Int {
        // Null text has length zero rather than throwing.
        if (text == null) return 0

        val iterator = c_2.a(a0_2.d(), 0)
        iterator.e(text)

        var count = 0
        // -1 marks the end of the text
        while (iterator.c() != -1) {
            count++
        }
        return count
    }
}
