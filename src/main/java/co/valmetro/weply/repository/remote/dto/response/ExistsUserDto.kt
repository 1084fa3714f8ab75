/*
 * Converts a Moshi-parsed account-existence response into an ExistsUser entity. The existence and
 * validation flags are copied only when present, and social type names become SocialType values.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.ExistsUser
import com.squareup.moshi.Json
import im.Logger
import co.evlera.account.defines.SocialType

class ExistsUserDto {
    @Json(name = "isExisted")
    var isExisted: Boolean? = null

    @Json(name = "isValidated")
    var isValidated: Boolean? = null

    @Json(name = "socialTypeList")
    var socialTypes: MutableList<String>? = null

    val existUser: ExistsUser
        get() {
            val existsUser = ExistsUser()
            isExisted?.let { isExisted ->
                existsUser.isExisted = isExisted
            }

            socialTypes?.let { socialTypes->
                for (socialType in socialTypes) {
                    try {
                        // A name that SocialType.valueOf rejects is logged and skipped, so one
                        // unknown entry leaves the other types in the list.
                        existsUser.socialTypeList.add(SocialType.valueOf(socialType))
                    } catch (e: Exception) {
                        Logger.e(e.toString())
                    }
                }
            }

            isValidated?.let { isValidated ->
                existsUser.isValidated = isValidated
            }

            return existsUser
        }
}
