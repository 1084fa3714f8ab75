/*
 * Carries optional sale flags, two category names and a position across a Parcel. writeToParcel
 * and CREATOR must stay in step. Each nullable Boolean or Int goes out as a presence int, 0 for
 * absent and 1 for present, followed by its value only when present. The two strings sit between
 * the flags and the position. Adding, removing or reordering a field on one side but not the other
 * shifts every later read.
 */
package app.analytics

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsSaleProperty(
    @JvmField val isPreOrder: Boolean?,
    @JvmField val isGift: Boolean?,
    @JvmField val isMembershipOnly: Boolean?,
    @JvmField val isOnSitePickup: Boolean?,
    @JvmField val isExclusive: Boolean?,
    @JvmField val categoryName: String?,
    @JvmField val subCategoryName: String?,
    @JvmField val position: Int?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (isPreOrder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
            out.writeInt(if (isPreOrder) 1 else 0)
        }

        if (isGift == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isGift) 1 else 0)
        }

        if (isMembershipOnly == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isMembershipOnly) 1 else 0)
        }

        if (isOnSitePickup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isOnSitePickup) 1 else 0)
        }

        if (isExclusive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isExclusive) 1 else 0)
        }

        // writeString can carry null by itself, so the strings need no presence flag.
        out.writeString(categoryName)
        out.writeString(subCategoryName)

        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(position)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        // Reads the fields back in the order written by writeToParcel; nullable values carry a presence flag.
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsSaleProperty> = object : Parcelable.Creator<AnalyticsSaleProperty> {
            override fun createFromParcel(`in`: Parcel): AnalyticsSaleProperty {
                // The first readInt is the presence flag. The second readInt runs only when the
                // flag is nonzero, which matches the writer's one-int encoding for null.
                val isPreOrder = if (`in`.readInt() == 0) null else `in`.readInt() != 0
                val isGift = if (`in`.readInt() == 0) null else `in`.readInt() != 0
                val isMembershipOnly = if (`in`.readInt() == 0) null else `in`.readInt() != 0
                val isOnSitePickup = if (`in`.readInt() == 0) null else `in`.readInt() != 0
                val isExclusive = if (`in`.readInt() == 0) null else `in`.readInt() != 0
                return AnalyticsSaleProperty(
                    isPreOrder, isGift, isMembershipOnly, isOnSitePickup, isExclusive,
                    `in`.readString(), `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt()
                )
            }

            // Creates the typed array the Parcelable contract asks for, with every slot null.
            override fun newArray(size: Int): Array<AnalyticsSaleProperty?> = arrayOfNulls(size)
        }
    }
}
