package app.artist

import app.data.mapping.UserMapFunction
import com.bumptech.glide.d_2
import io.reactivex.Single

/**
 * The base of the screens' domain objects (view models and repositories that presenters are
 * built with).
 */
open class ArtistShopSessionBase : DomainInterface {

    /** Reads the signed-in user again (GET users/me), as a screen does after a failed action. */
    open fun refresh(): Single<*> = d_2.C(UserMapFunction.USER_ME_STREAM)
}
