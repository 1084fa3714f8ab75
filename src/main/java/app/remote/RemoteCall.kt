package app.remote

import api.WeplyApi
import co.valmetro.weply.repository.remote.dto.request.SurveyResultDto
import co.valmetro.weply.repository.remote.dto.response.RewardResultDto
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

/** The calls that send a request body; kind 20 sends a survey's answers and gives the reward they earned. */
class RemoteCall(val dto: Any, val kind: Int) : Lambda<Single<*>>(1), Function1<WeplyApi, Single<*>> {
    override fun invoke(api: WeplyApi): Single<*> =
        api.submitSurveyResult(dto as SurveyResultDto).map { (it as RewardResultDto).getRewardResult() }
}
