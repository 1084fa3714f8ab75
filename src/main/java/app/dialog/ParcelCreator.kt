package app.dialog

import android.os.Parcel
import android.os.Parcelable

/**
 * DialogParams' Parcelable.Creator (kind 20). A branch is written together with the class it
 * creates; a kind without one throws.
 */
class ParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Reads the seven fields in the order DialogParams.writeToParcel writes them.
        20 -> DialogParams(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
        ) as T
        else -> throw IllegalStateException("No creator of kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        20 -> arrayOfNulls<DialogParams>(size) as Array<T?>
        else -> throw IllegalStateException("No creator of kind $kind")
    }
}
