package result

import api.WeplyApi
import io.reactivex.Single

/** The call that unlinks the member's PayPal account (its answer carries nothing the app reads). */
class EmptyResult private constructor() : (WeplyApi) -> Single<*> {
    override fun invoke(api: WeplyApi): Single<*> = api.unlinkPayPalAccount()

    companion object {
        @JvmField
        val DEFAULT = EmptyResult()
    }
}
