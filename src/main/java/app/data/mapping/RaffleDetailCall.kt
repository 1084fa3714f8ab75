package app.data.mapping

import api.WeplyApi as ApiService
import kotlin.jvm.internal.Lambda
import rx.RxHelpers

class RaffleDetailCall(val kind: Int
                       , val id: Long
                       , val parameter: String) : Lambda<ei.p_2<*>>(1), Function1<ApiService, ei.p_2<*>> {
    /**
     * Kind 0 fetches the raffle detail and unwraps it. Any other kind fetches the survey with the
     * same id and parameter.
     */
    fun request(it: ApiService): ei.p_2<*> = when (kind) {
		0 -> it.getRaffleDetail(id, parameter).let { single -> RxHelpers.map(single, RxHelpers.mapperFor(20, ResponseMapper.RAFFLE_DETAIL, single), 1, "map(...)") }
		else -> it.getSurvey(id, parameter).let { single -> RxHelpers.mapWith(single, FunctionWrapper(16, ContentResponseMapper.SURVEY), 1, "map(...)") }
	}

    override fun invoke(it: ApiService): ei.p_2<*> = request(it)
}
