/*
 * Fetches user information for the profile page listener: a successful fetch is saved and passed
 * on, an expired-token error clears user data and reports null, and other failures go to the
 * shared error handler.
 */
package co.evlera.account

import co.evlera.account.defines.ErrorCode
import co.evlera.account.external.EvleraAccountListener
import co.evlera.account.repository.remote.retrofit.NetworkResponse

internal suspend fun onProfilePageFinished(listener: EvleraAccountListener.ShowProfilePageListener) {
    // Nothing is fetched when no user repository is set, and each emitted response is handled in
    // turn.
    EvleraService.userRepository?.getUserInfo()?.collect { response ->
        when (response) {
            is NetworkResponse.Success -> {
                val userBody = response.body
                val userAccount = EvleraService.saveUserInformation(userBody)
                listener.onProfilePageFinished(userAccount)
            }
            is NetworkResponse.ApiError -> {
                // An expired token signs the user out instead of reporting an error.
                if (response.errorCode == ErrorCode.EXPIRED_TOKEN) {
                    EvleraService.clearUserData()
                    listener.onProfilePageFinished(null)
                }
                else {
                    EvleraService.handleNetworkResponseError(response, listener)
                }
            }
            else -> {
                EvleraService.handleNetworkResponseError(response, listener)
            }
        }
    }
}
