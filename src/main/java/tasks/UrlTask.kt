package tasks

import api.WeplyApi
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

/**
 * A call on one string through the gateway, picked by kind: 2 the Japan ZIP search on a full URL
 * (JapanAddress list), 4 the US place predictions (USPredictionAddress list), 6 the reward of a
 * QR code's hash (RewardResult).
 */
class UrlTask(val url: String, val kind: Int) : Lambda<Single<*>>(1), Function1<WeplyApi, Single<*>> {
    override fun invoke(api: WeplyApi): Single<*> = when (kind) {
        2 -> api.getJapanAddresses(url).map { it.getAddressList() }
        6 -> api.getQrReward(url).map { it.getRewardResult() }
        else -> api.getPredictionsAddresses(url).map { it.getAddressList() }
    }
}
