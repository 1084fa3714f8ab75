package app.my

import android.content.Context
import app.artist.ArtistShopSessionBase
import co.evlera.account.external.EvleraAccountClient
import co.evlera.account.external.EvleraAccountListener
import co.evlera.account.external.model.EvleraToken
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.CancellationException

/**
 * The My tab's account side, through the account module: signing in (the module's own screens),
 * signing out, and forgetting a session the server no longer takes. A sign-in the user backs out
 * of fails with CancellationException, which the tab ignores.
 */
open class MyRepositoryProvider : ArtistShopSessionBase() {

    /** Signs in; the token once the user has. */
    fun fetch(context: Context): Single<EvleraToken> = Single.create { emitter ->
        EvleraAccountClient.signIn(context, object : EvleraAccountListener.SignInListener {
            override fun onSuccess(value: EvleraToken) = emitter.onSuccess(value)
            override fun onCancel() { emitter.tryOnError(CancellationException("sign-in cancelled")) }
            override fun onError(e: Exception) { emitter.tryOnError(e) }
        })
    }

    /** Customer care needs a signed-in user: a signed-out one signs in first. */
    fun getCustomerCare(context: Context): Single<EvleraToken> = fetch(context)

    fun logout(): Completable = Completable.create { emitter ->
        EvleraAccountClient.signOut(object : EvleraAccountListener.SignOutListener {
            override fun onSuccess() = emitter.onComplete()
            override fun onError(e: Exception) { emitter.tryOnError(e) }
        })
    }

    /** Drops the session (the server refused it) so that the tab shows its signed-out page. */
    fun resetSession(): Completable = logout().onErrorComplete()
}

/** The names the menu and callback classes know the same provider by. */
typealias MyRepository = MyRepositoryProvider
typealias MyInteractor = MyRepositoryProvider
