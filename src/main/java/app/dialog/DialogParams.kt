/*
 * Holds the inputs ConfirmDialogFragment needs to build a dialog and passes them through fragment
 * arguments as a Parcelable. writeToParcel writes the four nullable strings, then both color ids,
 * then cancelable as an int, and whatever reads the parcel must take the values back in that same
 * order. equals and hashCode cover all seven properties, so two params with equal values match and
 * hash alike.
 */
package app.dialog

import android.os.Parcel
import android.os.Parcelable

class DialogParams(
    var title: String?,
    var message: String?,
    var positiveButtonText: String?,
    var negativeButtonText: String?,
    val positiveTextColorId: Int,
    val negativeTextColorId: Int,
    var cancelable: Boolean,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogParams> = ParcelCreator(20)
    }

    /**
     * 0 marks that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(positiveButtonText)
        parcel.writeString(negativeButtonText)
        parcel.writeInt(positiveTextColorId)
        parcel.writeInt(negativeTextColorId)
        // true is written as 1 and false as 0.
        parcel.writeInt(if (cancelable) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogParams) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (positiveButtonText != other.positiveButtonText) return false
        if (negativeButtonText != other.negativeButtonText) return false
        if (positiveTextColorId != other.positiveTextColorId) return false
        if (negativeTextColorId != other.negativeTextColorId) return false
        return cancelable == other.cancelable
    }

    override fun hashCode(): Int {
        // String?.hashCode() gives 0 for null, so absent texts hash without failing; each later
        // step multiplies by 31 before adding the next property.
        var result = title.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + positiveButtonText.hashCode()
        result = result * 31 + negativeButtonText.hashCode()
        result = result * 31 + positiveTextColorId.hashCode()
        result = result * 31 + negativeTextColorId.hashCode()
        result = result * 31 + cancelable.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("DialogParams(")
        sb.append("title=").append(title)
        sb.append(", ")
        sb.append("message=").append(message)
        sb.append(", ")
        sb.append("positiveButtonText=").append(positiveButtonText)
        sb.append(", ")
        sb.append("negativeButtonText=").append(negativeButtonText)
        sb.append(", ")
        sb.append("positiveTextColorId=").append(positiveTextColorId)
        sb.append(", ")
        sb.append("negativeTextColorId=").append(negativeTextColorId)
        sb.append(", ")
        // The label reads isCancelable although the property is named cancelable.
        sb.append("isCancelable=").append(cancelable)
        sb.append(")")
        return sb.toString()
    }
}
