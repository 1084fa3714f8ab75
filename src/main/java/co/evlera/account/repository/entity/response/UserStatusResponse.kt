/*
 * Holds two account status flags as a Parcelable, with parcel code generated by Parcelize.
 */
package co.evlera.account.repository.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserStatusResponse(
    val emailVerified: Boolean,
    val hasPassword: Boolean
) : Parcelable
