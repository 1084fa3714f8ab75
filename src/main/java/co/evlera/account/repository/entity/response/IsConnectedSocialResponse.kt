/*
 * Carries whether an account is linked to a social identity provider, and lets Android pass it
 * between components as a Parcel. Writing and reading must keep the same field order, because a
 * Parcel holds no field names.
 */
package co.evlera.account.repository.entity.response

import android.os.Parcel
import android.os.Parcelable

data class IsConnectedSocialResponse(
    val connected: Boolean,
    val email: String?,
    val idpEmailProvided: Boolean,
    val idpEmail: String?,
    val idpEmailUserExists: Boolean?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and on reading any nonzero int counts as true.
        dest.writeInt(if (connected) 1 else 0)
        dest.writeString(email)
        dest.writeInt(if (idpEmailProvided) 1 else 0)
        dest.writeString(idpEmail)
        // A presence flag precedes the nullable value
        if (idpEmailUserExists == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (idpEmailUserExists) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<IsConnectedSocialResponse> {
        override fun createFromParcel(parcel: Parcel): IsConnectedSocialResponse {
            // Arguments are read in write order. For the last one, a 0 flag yields null, and
            // otherwise a second int holds the value.
            return IsConnectedSocialResponse(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IsConnectedSocialResponse?> {
            return arrayOfNulls(size)
        }
    }
}
