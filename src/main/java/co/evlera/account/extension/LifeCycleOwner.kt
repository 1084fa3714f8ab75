/*
 * Wraps repeatOnLifecycle so a suspending block starts each time the owner reaches CREATED or
 * STARTED, and is cancelled when the owner drops below that state.
 */
package co.evlera.account.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun LifecycleOwner.repeatOnCreated(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so it runs inside its own
        // launched coroutine.
        lifecycle.repeatOnLifecycle(
            state = Lifecycle.State.CREATED,
            block = block
        )
    }
}

fun LifecycleOwner.repeatOnStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = block
        )
    }
}
