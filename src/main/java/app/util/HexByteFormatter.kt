package app.util

/**
 * A byte of -1 becomes 255 before conversion, giving ff.
 */
object HexByteFormatter : Function1<UByte, String> {
    // Hexadecimal text of the byte's unsigned value.
    override operator fun invoke(p1: UByte): String
        = (p1.toInt() and 0xff).toString(16).padStart(2, '0')
}
