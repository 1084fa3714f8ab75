package app.main

import io.reactivex.functions.BiFunction

/** Combiners for two saves that run together; the result only says both are done. */
object ZipFunction {
    @JvmField
    val artistZip = BiFunction<Any?, Any?, Any?> { _, _ -> Unit }

    @JvmField
    val settingZip = BiFunction<Any?, Any?, Any?> { _, _ -> Unit }
}
