package app.data.mapping

import co.valmetro.weply.entity.EvleraCashHistory
import co.valmetro.weply.entity.NXRewards
import co.valmetro.weply.repository.remote.dto.response.EvleraCashHistoryDto
import co.valmetro.weply.repository.remote.dto.response.NXActivitiesDto
import co.valmetro.weply.repository.remote.dto.response.NXRewardsDto

/** Turns the server's responses into the app's entities, one mapper per response. */
class ShopSaleMapper {
    companion object {
        /** The NX activity feed's page. */
        @JvmField
        val ACTIVITIES: kotlin.jvm.functions.Function1<Any?, Any?> = object : kotlin.jvm.functions.Function1<Any?, Any?> {
            override fun invoke(dto: Any?): Any? = (dto as NXActivitiesDto).getNXActivities()
        }

        /** The user's cash and a page of its history. */
        fun cashHistory(dto: EvleraCashHistoryDto): EvleraCashHistory = dto.getCashHistory()

        /** A page of the NX rewards the user received. */
        fun nxRewards(dto: NXRewardsDto): NXRewards = dto.getNXRewards()
    }
}
