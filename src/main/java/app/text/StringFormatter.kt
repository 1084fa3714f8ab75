package app.text

import text.StringUtils

/**
 * The string helpers under the name this package's Java callers use.
 */
object StringFormatter {

    @JvmStatic
    fun concat(vararg parts: Any?): String = StringUtils.concat(*parts)

    @JvmStatic
    fun join(vararg parts: Any?): String = StringUtils.join(*parts)

    @JvmStatic
    fun format(template: String, value: Any?): String = StringUtils.format(template, value)
}
