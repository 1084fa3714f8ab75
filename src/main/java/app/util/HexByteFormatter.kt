package app.util

import ej.o_2
import kotlin.text.w_2

/**
 * A byte of -1 becomes 255 before conversion, giving ff.
 */
object HexByteFormatter : Function1<o_2, String> {
    // Hexadecimal text of the byte's unsigned value.
    override operator fun invoke(p1: o_2): String
        = w_2.C(2, (p1.b.toInt() and 0xff).toString(16))
}
