/*
 * Holds a user's account details; only nickname and joinCountry may be null.
 */
package co.evlera.account.repository.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties.
 */
@Parcelize
data class UserInformationResponse(
    val userId: String,
    val email: String,
    val nickname: String?,
    val joinCountry: String?,
    val hasPassword: Boolean,
    val serviceConnected: Boolean,
    val profileUpdateRequired: Boolean
) : Parcelable
