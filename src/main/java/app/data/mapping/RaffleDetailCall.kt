/*
 * Builds one of two service requests for an id and a string parameter. Kind 0 fetches raffle
 * detail and unwraps it; any other kind fetches a survey mapped by ResponseMapper2.surveyMapper.
 * invoke only calls request.
 */
package app.data.mapping

import api.WeplyApi as ApiService
import kotlin.jvm.internal.Lambda
import io.reactivex.Single

class RaffleDetailCall(val kind: Int
                       , val id: Long
                       , val parameter: String) : Lambda<Single<*>>(1), Function1<ApiService, Single<*>> {
    fun request(it: ApiService): Single<*> = when (kind) {
		0 -> it.getRaffleDetail(id, parameter).let { single -> single.map { (it as co.valmetro.weply.repository.remote.dto.response.RaffleDetailDto).raffleDetail } }
		else -> it.getSurvey(id, parameter).let { single -> single.map { ResponseMapper2.surveyMapper(it) } }
	}

    override fun invoke(it: ApiService): Single<*> = request(it)
}
