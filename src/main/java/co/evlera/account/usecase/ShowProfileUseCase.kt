/*
 * Opens the user's profile page: reads the stored user ID, asks the server for the page URL and
 * starts CustomTabBridgeActivity with it and the caller's listener. A missing ID throws
 * IllegalStateException before any network call. A non-Success response throws
 * NetworkResponseException, so no activity starts in either case.
 */
package co.evlera.account.usecase

import android.content.Context
import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import co.evlera.account.ui.bridge.CustomTabBridgeActivity
import kotlinx.coroutines.flow.first

internal class ShowProfileUseCase(
    val context: Context,
    val userRepository: UserRepository,
    val localRepository: LocalRepository
) {

    suspend fun invoke(listener: CustomTabBridgeActivity.Listener) {
        // orEmpty turns a null ID into an empty one, so one check covers both.
        val userId = localRepository.getUserStore().userId.orEmpty()
        if (userId.isEmpty()) {
            throw IllegalStateException("Invalid User ID")
        } else {
            val profileUrl = getProfilePageUrl(userId)
            context.startActivity(
                CustomTabBridgeActivity.newInstance(context, profileUrl, listener)
            )
        }
    }

    private suspend fun getProfilePageUrl(userId: String): String {
        val response = userRepository.requestProfilePageUrl(userId).first()
        if (response !is NetworkResponse.Success) {
            throw NetworkResponseException(response)
        }
        // A null URL becomes empty rather than an error, so the activity may start with an empty
        // URL.
        return response.body.profilePageUrl.orEmpty()
    }
}
