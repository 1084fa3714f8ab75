/*
 * A Context function that always returns an empty list, shared as Unit; it fits
 * DataStoreDelegate's produceMigrations parameter.
 */
package app.dispatch3

import android.content.Context

class UnitContextAction : Function1<Context, List<Any?>> {
    companion object {
        val Unit = UnitContextAction()
    }

    override fun invoke(context: Context): List<Any?> {
        return emptyList()
    }
}
