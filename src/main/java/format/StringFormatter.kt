package format

import text.StringUtils

/**
 * The string helpers under the name this package's Java callers use.
 */
object StringFormatter {

    @JvmStatic
    fun build(builder: StringBuilder, separator: String, c: Char): String = StringUtils.build(builder, separator, c)
}
