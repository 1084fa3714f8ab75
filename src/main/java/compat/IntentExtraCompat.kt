package compat

import android.content.Intent
import android.os.Parcelable

/** Typed intent-extra reads for API 33 and later, where the untyped getters are deprecated. */
object IntentExtraCompat {
    /** The POD sale items that LanveTroIntents put under "podSaleItemList". */
    @JvmStatic
    fun getParcelableArrayListExtraCompat(intent: Intent): ArrayList<Parcelable>? =
        intent.getParcelableArrayListExtra("podSaleItemList", Parcelable::class.java)
}
