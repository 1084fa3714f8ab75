/*
 * Holds the outcome of a reward request as parsed from JSON and converts it into a RewardResult
 * entity, copying each present field and mapping the reward type string onto NXReward.Type.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.NXReward
import co.valmetro.weply.entity.RewardResult
import com.squareup.moshi.Json
import de.Logger2

class RewardResultDto {
    @Json(name = "imageUrl")
    var imageUrl: String? = null

    @Json(name = "rewardType")
    var rewardType: String? = null

    @Json(name = "title")
    var title: String? = null

    @Json(name = "message")
    var message: String? = null

    @Json(name = "resultMessage")
    var resultMessage: String? = null

    fun getRewardResult(): RewardResult {
        val result = RewardResult()

        imageUrl?.let {
            result.imageUrl = it
        }

        rewardType?.let {
            // A string that names no NXReward.Type constant throws; the exception is caught,
            // Logger2.log() is called and rewardType keeps its default.
            try {
                val type = NXReward.Type.valueOf(it)
                result.rewardType = type
            } catch (ex: Exception) {
                ex.toString()
                Logger2.log()
            }
        }

        title?.let {
            result.title = it
        }

        message?.let {
            result.message = it
        }

        resultMessage?.let {
            result.resultMessage = it
        }

        return result
    }
}
