package text

/**
 * The string helpers under the name this package's callers use, Java callers included.
 */
object StringFormatter {

    @JvmStatic
    fun concat(vararg parts: Any?): String = StringUtils.concat(*parts)

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: Any?): String = StringUtils.appendAndBuild(builder, value, end)
}
