/*
 * Holds an optional list of display language strings and writes it to a Parcel, either on its own
 * or embedded inside ProvisioningResponse's parcel.
 */
package co.evlera.account.repository.entity.response

import android.os.Parcel
import android.os.Parcelable

data class SupportedLanguagesResponse(
    val display: List<String>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList records a null list as length -1, and createStringArrayList turns that
        // back into null.
        dest.writeStringList(display)
    }

    companion object CREATOR : Parcelable.Creator<SupportedLanguagesResponse> {
        override fun createFromParcel(parcel: Parcel): SupportedLanguagesResponse {
            return SupportedLanguagesResponse(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<SupportedLanguagesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
