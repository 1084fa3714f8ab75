/*
 * Casts its argument to `String` and returns `StringConverter.convert`'s result for it.
 */
package more

import util.StringConverter

object StringMapper : (Any) -> Any {
    override fun invoke(text: Any) = StringConverter.convert(text as String)
}
