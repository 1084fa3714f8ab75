/*
 * Packs four unrelated callbacks into one Function1, where arity decides what the three captured
 * values mean. Arity 1 re-resolves a back-stack entry through a navigator, arity 2 requests order
 * sheets from WeplyApi and maps them, and arity 3 applies a presenter default. Arity 0 and any
 * other value cast the argument to Throwable and send it to the error invoke, which has its own
 * two branches.
 */
package app.async

import app.channels.ChannelBuffer
import app.channels.ClosedToken
import app.data.mapping.ResponseMapper
import app.entries.BackStackEntryFactory
import app.handlers.ContextHandler
import app.reporting.Reporter
import app.rx.MapCalls
import app.shop.callbacks.BackStackEntry
import app.shop.callbacks.Destination
import app.shop.callbacks.NavOptions
import app.shop.callbacks.Navigator
import app.support.LambdaBase
import api.WeplyApi
import co.valmetro.weply.entity.ArtistNShops
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.main.MainPresenter
import com.google.firebase.messaging.v_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.v0_2

// `arity` selects which of the captured lambda bodies runs.
class DispatchLambda(val first: Any?, val second: Any?, val third: Any?, val arity: Int) : LambdaBase(1), Function1<Any?, Any?> {
    /**
     * Returns Unit for the side-effect branches, an entry or null for arity 1, and whatever
     * MapCalls.map yields for arity 2.
     */
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                invoke(p1 as Throwable)
                return Unit
            }
            1 -> {
                val entry = p1 as BackStackEntry
                // A destination that is not a Destination is handled like a missing one, so the
                // result stays null.
                val destination = entry.destination as? Destination
                var result: BackStackEntry? = null
                if (destination != null) {
                    val navigator = first as Navigator
                    val navOptions = second as NavOptions?
                    Reporter.report(third)
                    val arguments = entry.arguments
                    val navigated = navigator.navigate(destination, arguments, navOptions)
                    // If navigate returns null, the entry is dropped. If it returns the same
                    // destination, the original entry is kept. A different destination gets a
                    // newly built entry.
                    result = when {
                        navigated == null -> null
                        navigated != destination -> {
                            val state = navigator.navigatorState()
                            // The new entry's arguments come from the navigated destination's
                            // withDefaultArguments applied to the old entry's arguments.
                            val bundle = navigated.withDefaultArguments(arguments)
                            val controller = state.controller
                            // Context, lifecycle state and view model are all taken from the
                            // navigator state's controller.
                            BackStackEntryFactory.create(controller.context, navigated, bundle, controller.lifecycleState(), controller.viewModel)
                        }
                        else -> entry
                    }
                }
                return result
            }
            2 -> {
                val service = p1 as WeplyApi
                // The three captured values become the request arguments in order, and each may be
                // null.
                val single = service.getOrderSheets(first as Long?, second as String?, third as String?)
                val operation = ResponseMapper.orderSheets
                return MapCalls.map(
                        single,
                        MapCalls.mapper(8, operation, single), 1, "map(...)"
                )
            }
            // This branch ignores p1 and uses only the captured presenter and its two arguments.
            3 -> {
                (first as MainPresenter).applyDefaultSetting(
                        artistNShops = second as ArtistNShops,
                        artistShop = third as ArtistShop
                )
                return Unit
            }
            else -> {
                // Arities above 3 share the error path and reach the else branch of
                // invoke(Throwable).
                invoke(p1 as Throwable)
                return Unit
            }
        }
    }

    operator fun invoke(e: Throwable) {
        when (arity) {
            0 -> {
                // The handler runs first, before the buffer is closed and drained.
                val handler = first as (Throwable) -> Unit
                handler.invoke(e)
                val consumer = second as v_2
                val receiver = consumer.d as ChannelBuffer
                // The buffer is closed with the same failure before the loop below empties it.
                receiver.close(e)
                val onUndelivered = third as (Any?, Throwable) -> Unit
                // Hand every element still queued after closing to the undelivered callback.
                while (true) {
                    var value: Any? = (consumer.d as ChannelBuffer).tryReceive()
                    // A ClosedToken is turned into null, so a closed buffer ends the drain just as
                    // an empty one does.
                    if (value is ClosedToken) value = null
                    if (value == null) return
                    // Each leftover element is reported together with the Throwable that closed
                    // the buffer.
                    onUndelivered.invoke(value, e)
                }
            }
            else -> {
                val block = first as (Any?) -> Unit
                val ctx = third as CoroutineContext
                // A non-null Throwable returned by v0_2.f is passed to ContextHandler with context
                // third rather than thrown here.
                val exception = v0_2.f(block, second, null)
                if (exception != null) ContextHandler.handleCoroutineException(ctx, exception)
            }
        }
    }
}
