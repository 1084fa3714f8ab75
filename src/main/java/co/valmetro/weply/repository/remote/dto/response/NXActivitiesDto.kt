/*
 * Decodes a page of activity history with Moshi and converts it into an NXActivities entity.
 * getNXActivities copies the non-null paging fields and counts. It then converts each activity
 * entry through TeldaNoDto.getTeldaNo and appends it, along with each artist's artist value, to
 * lists the entity already holds. TeldaNoDto maps its currency code and type strings to enum
 * constants and hands its reward to NXRewardDto.getNXReward.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.NXActivities
import co.valmetro.weply.entity.TeldaNo
import com.squareup.moshi.Json
import currency.CurrencyType

class NXActivitiesDto {

    @Json(name = "lastId")
    var lastId: Long? = null

    @Json(name = "isEnded")
    var isEnded: Boolean? = null

    @Json(name = "unfinishedActivityCount")
    var unfinishedActivityCount: Int? = null

    @Json(name = "totalActivityCount")
    var totalActivityCount: Int? = null

    @Json(name = "unfinishedActivities")
    var unfinishedActivities: List<TeldaNoDto>? = null

    @Json(name = "activities")
    var activities: List<TeldaNoDto>? = null

    @Json(name = "artists")
    var artists: List<ArtistDto>? = null

    /**
     * Items are appended in response order to the entity's existing lists, so a null or empty
     * array leaves that list as the entity created it.
     */
    fun getNXActivities(): NXActivities {
        val entity = NXActivities()
        lastId?.let {
            entity.lastId = it
        }
        isEnded?.let {
            entity.isEnded = it
        }
        unfinishedActivityCount?.let {
            entity.unfinishedActivityCount = it
        }
        totalActivityCount?.let {
            entity.totalActivityCount = it
        }
        unfinishedActivities?.let {
            for (e in it) {
                entity.unfinishedActivityList.add(e.getTeldaNo())
            }
        }
        activities?.let {
            for (dto in it) {
                entity.activityList.add(dto.getTeldaNo())
            }
        }
        artists?.let {
            for (dto in it) {
                entity.artistList.add(dto.artist)
            }
        }
        return entity
    }

    class TeldaNoDto {

        @Json(name = "activityId")
        var activityId: Long? = null

        @Json(name = "isParticipated")
        var participated: Boolean? = null

        @Json(name = "currencyCode")
        var currencyCode: String? = null

        @Json(name = "createdAt")
        var createdAt: String? = null

        @Json(name = "title")
        var title: String? = null

        @Json(name = "description")
        var description: String? = null

        @Json(name = "earnedCash")
        var earnedCash: Double? = null

        @Json(name = "reward")
        var reward: NXRewardsDto.NXRewardDto? = null

        @Json(name = "surveyId")
        var surveyId: Long? = null

        @Json(name = "type")
        var type: String? = null

        @Json(name = "imageUrl")
        var imageUrl: String? = null

        fun getTeldaNo(): TeldaNo {
            val entity = TeldaNo()
            activityId?.let {
                entity.activityId = it
            }
            createdAt?.let {
                entity.createdAt = it
            }
            currencyCode?.let {
                // Matching is exact and case-sensitive. Any code outside the four listed, such as
                // EUR or a lowercase jpy, is treated as USD.
                entity.currencyType = when (it) {
                    "JPY" -> CurrencyType.JPY
                    "KRW" -> CurrencyType.KRW
                    "CNY" -> CurrencyType.CNY
                    "USD" -> CurrencyType.USD
                    else -> CurrencyType.USD
                }
            }
            description?.let {
                entity.description = it
            }
            earnedCash?.let {
                entity.earnedCash = it.toBigDecimal()
            }
            imageUrl?.let {
                entity.imageUrl = it
            }
            // The nested reward is converted by its own DTO, and only when the reward object is
            // present.
            reward?.let {
                entity.reward = it.getNXReward()
            }
            surveyId?.let {
                entity.surveyId = it
            }
            title?.let {
                entity.title = it
            }
            type?.let {
                // A missing key keeps the entity's default type. A type string that names no
                // TeldaNo.Type constant instead makes valueOf throw, which sets type to null, so
                // callers must handle a null type.
                entity.type = try {
                    TeldaNo.Type.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            }
            participated?.let  {
                entity.isParticipated = it
            }
            return entity
        }
    }
}
