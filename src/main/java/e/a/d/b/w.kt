package e.a.d.b

import java.util.concurrent.CompletableFuture

/**
 * Where the attribution SDK (io.jalvato) keeps the install referrer: DeferredLinkReceiver completes
 * b with the decoded referrer, and readers of the deferred link wait on it.
 */
object w {
    @JvmField
    val b = CompletableFuture<String>()
}
