/*
 * Random source whose java.util.Random is read from randomHolder on every access to impl.
 */
package random

import java.util.Random

class PerThreadRandom : RandomImpl(0) {
    val randomHolder = ShippingAddressActivityHost(0)
    override val impl: Random
        get() = randomHolder.get() as Random
}
