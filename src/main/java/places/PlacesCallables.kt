package places

import api.WeplyApi
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

/** Gateway calls of the US address search: the app property with the UPS city white list. */
object PlacesCallables {
    @JvmField
    val WHITE_LIST_REQUEST = WhiteListRequest()

    class WhiteListRequest : Lambda<Single<*>>(1), Function1<WeplyApi, Single<*>> {
        override fun invoke(api: WeplyApi): Single<*> = api.getUpsWhiteListProperty("upsWhiteList")
    }
}
