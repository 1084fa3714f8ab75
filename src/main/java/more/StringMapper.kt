package more

import util.StringConverter

/**
 * Being a function object, it can be passed wherever a (String) -> Any is expected.
 */
object StringMapper : (String) -> Any {
    override fun invoke(text: String) = StringConverter.convert(text)
}
