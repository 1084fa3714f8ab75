/*
 * Converts a membership information response into a MembershipInformation entity.
 * getMembershipInfo copies each non-null scalar field and hands the nested verification and
 * smsAgreement objects to their own converters, VerificationDto.getVerification and
 * SmsAgreementDto.getAgreement, whose results are assigned to the entity. Field names mostly match
 * the entity, except userEmail, which becomes email, and the JSON key labelArtistId, which is read
 * into artistId.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Agreement
import co.valmetro.weply.entity.MembershipInformation
import com.squareup.moshi.Json

class MembershipInformationDto {
    @Json(name = "officialTitle")
    var officialTitle: String? = null

    @Json(name = "officialDescription")
    var officialDescription: String? = null

    @Json(name = "userEmail")
    var userEmail: String? = null

    @Json(name = "labelArtistId")
    var artistId: Long? = null

    @Json(name = "startedAt")
    var startedAt: String? = null

    @Json(name = "endedAt")
    var endedAt: String? = null

    @Json(name = "isRequiredSmsVerification")
    var isRequiredSmsVerification: Boolean? = null

    @Json(name = "additionalGiftTitle")
    var additionalGiftTitle: String? = null

    @Json(name = "isVisibleCountry")
    var isVisibleCountry: Boolean? = null

    @Json(name = "countryCode")
    var countryCode: String? = null

    @Json(name = "verification")
    var verification: VerificationDto? = null

    @Json(name = "smsAgreement")
    var smsAgreement: SmsAgreementDto? = null


    /**
     * A null field is skipped so the entity keeps its default for it; a JSON null and a missing
     * key are treated alike.
     */
    fun getMembershipInfo(): MembershipInformation {
        return MembershipInformation().apply {
            this@MembershipInformationDto.officialTitle?.let {
                this.officialTitle = it
            }
            this@MembershipInformationDto.officialDescription?.let {
                this.officialDescription = it
            }
            this@MembershipInformationDto.userEmail?.let {
                this.email = it
            }
            this@MembershipInformationDto.artistId?.let {
                this.artistId = it
            }
            this@MembershipInformationDto.startedAt?.let {
                this.startedAt = it
            }
            this@MembershipInformationDto.endedAt?.let {
                this.endedAt = it
            }
            this@MembershipInformationDto.additionalGiftTitle?.let {
                this.additionalGiftTitle = it
            }
            this@MembershipInformationDto.isVisibleCountry?.let {
                this.isVisibleCountry = it
            }
            this@MembershipInformationDto.countryCode?.let {
                this.countryCode = it
            }
            this@MembershipInformationDto.verification?.let {
                this.verification = it.getVerification()
            }
            // Unlike the other fields, this assignment can still store null: getAgreement returns
            // null when the agreement has no title, and that replaces whatever default the entity
            // had.
            this@MembershipInformationDto.smsAgreement?.let {
                this.smsAgreement = it.getAgreement()
            }
            this@MembershipInformationDto.isRequiredSmsVerification?.let {
                this.isRequiredSmsVerification = it
            }
        }
    }

    class VerificationDto {
        @Json(name = "phoneNumber")
        var phoneNumber: PhoneNumberDto? = null

        @Json(name = "vid")
        var vid: String? = null

        /**
         * phoneNumber is converted through PhoneNumberDto.getPhoneNumber, and vid is copied only
         * when present.
         */
        fun getVerification(): MembershipInformation.Verification {
            return MembershipInformation.Verification().apply {
                this@VerificationDto.phoneNumber?.let {
                    this.phoneNumber = it.getPhoneNumber()
                }
                this@VerificationDto.vid?.let {
                    this.vid = it
                }
            }
        }
    }

    class SmsAgreementDto {
        @Json(name = "required")
        var required: Boolean? = null

        @Json(name = "title")
        var title: String? = null

        @Json(name = "link")
        var link: String? = null

        /**
         * A title is required to build an Agreement: with title null the whole agreement is
         * dropped, while a missing link stays null and a missing required flag becomes false. For
         * example, title "SMS" with required absent yields Agreement(title = "SMS", link = null,
         * required = false).
         */
        fun getAgreement(): Agreement? {
            return title?.let {
                Agreement(title = it, link = link, required = required ?: false)
            }
        }
    }
}
