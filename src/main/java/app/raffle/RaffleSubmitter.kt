/*
 * Builds one completion request from a raffle's survey answers, sends it through ApiGateway and
 * returns the Single the gateway yields. Each question becomes a result holding its chosen answer
 * ids and free-text answer, keyed by its question id.
 */
package app.raffle

import api.ApiGateway
import app.artist.ArtistShopSessionBase
import app.data.mapping.PaymentCall as RemoteRequest
import co.valmetro.weply.entity.RaffleQuestion
import co.valmetro.weply.repository.remote.dto.request.RaffleCompleteDto
import io.reactivex.Single
import root.detect.EventLiveData

class RaffleSubmitter : RaffleSurveyDomainInterface, ArtistShopSessionBase() {

    override fun submitRaffle(raffleId: Long, languageCode: String, raffleQuestion: List<RaffleQuestion>): Single<*> {
        // There is one result per question, in list order, so an empty list sends a request with
        // no results.
        return raffleQuestion.map { question ->
            RaffleCompleteDto.RaffleResultDto(
                RaffleCompleteDto.RaffleAnswerDto(
                    question.selectedAnswerIdSet.toList(),
                    question.subjective
                ),
                question.questionId
            )
        }
        .let { RaffleCompleteDto(languageCode, it) }
        .let { dto -> ApiGateway.call(RemoteRequest(dto, 0, raffleId)) }
    }
    
    val requestHelper = EventLiveData()
    val resultHelper =  EventLiveData()
}
