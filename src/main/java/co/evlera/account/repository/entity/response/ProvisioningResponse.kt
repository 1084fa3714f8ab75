/*
 * Describes sign-up rules, such as whether children may register, a minimum age and the supported
 * languages, and makes them Parcelable. The nested language object writes itself into the same
 * Parcel through its own writeToParcel. Reading must therefore hand that Parcel to
 * SupportedLanguagesResponse.CREATOR at the same position.
 */
package co.evlera.account.repository.entity.response

import android.os.Parcel
import android.os.Parcelable

data class ProvisioningResponse(
    val allowedKidsSignUp: Boolean,
    val minAgeToSignUp: Int,
    val signUpByParentUrl: String?,
    val supportedLanguages: SupportedLanguagesResponse?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (allowedKidsSignUp) 1 else 0)
        // Written as a raw int, so any value, including zero or a negative one, round-trips
        // unchanged.
        dest.writeInt(minAgeToSignUp)
        dest.writeString(signUpByParentUrl)
        // A presence flag precedes the nullable value
        if (supportedLanguages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            supportedLanguages.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProvisioningResponse> {
        override fun createFromParcel(parcel: Parcel): ProvisioningResponse {
            return ProvisioningResponse(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SupportedLanguagesResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProvisioningResponse?> {
            return arrayOfNulls(size)
        }
    }
}
