/*
 * Supplies saved state in one of two modes fixed at construction. Registry mode keeps a set of
 * class names and writes them into the saved Bundle. Activity mode holds an AppCompatActivity and
 * returns an empty Bundle.
 */
package app.dispatch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistry
import java.util.ArrayList
import java.util.LinkedHashSet

class SavedStateRestarter : SavedStateRegistry.SavedStateProvider {

    /**
     * 0 for the activity constructor and 1 for the registry constructor; saveState branches on
     * this value.
     */
    @JvmField
    val mode: Int
    @JvmField
    val state: Any

    constructor(registry: SavedStateRegistry) {
        this.mode = 1
        this.state = LinkedHashSet<String>()
        // Registers itself straight away under the Restarter key, so the registry calls saveState
        // every time it saves.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    constructor(owner: AppCompatActivity) {
        this.mode = 0
        this.state = owner
    }

    override fun saveState(): Bundle {
        return when (mode) {
            0 -> {
                val bundle = Bundle()
                (state as AppCompatActivity).getDelegate()
                bundle
            }
            else -> {
                val bundle = Bundle()
                // Copies the set into an ArrayList, because Bundle stores string lists rather than
                // sets; the LinkedHashSet's insertion order is kept.
                bundle.putStringArrayList("classes_to_restore", ArrayList(state as Set<String>))
                bundle
            }
        }
    }
}
