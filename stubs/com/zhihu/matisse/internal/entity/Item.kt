// Stand-in for the Matisse image picker (com.zhihu.matisse; not served by any registry). The app
// opens it for the photos of a return or exchange request. This stand-in shows no gallery: its
// activity hands back the image files a test or a run made (see ui/MatisseActivity.kt).
package com.zhihu.matisse.internal.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** One picked medium: its id, MIME type, content address and size in bytes. */
class Item(val id: Long, val mimeType: String, val contentUri: Uri, val size: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(mimeType)
        dest.writeParcelable(contentUri, 0)
        dest.writeLong(size)
    }

    override fun equals(other: Any?): Boolean = other is Item && other.contentUri == contentUri
    override fun hashCode(): Int = contentUri.hashCode()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Item> {
            override fun createFromParcel(source: Parcel): Item =
                Item(source.readLong(), source.readString() ?: "", source.readParcelable(Uri::class.java.classLoader)!!, source.readLong())

            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }
}
