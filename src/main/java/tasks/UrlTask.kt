package tasks

import api.WeplyApi
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

/**
 * An address lookup on a full URL through the gateway, picked by kind: 2 the Japan ZIP search
 * (JapanAddress list), 4 the US place predictions (USPredictionAddress list).
 */
class UrlTask(val url: String, val kind: Int) : Lambda<Single<*>>(1), Function1<WeplyApi, Single<*>> {
    override fun invoke(api: WeplyApi): Single<*> = when (kind) {
        2 -> api.getJapanAddresses(url).map { it.getAddressList() }
        else -> api.getPredictionsAddresses(url).map { it.getAddressList() }
    }
}
