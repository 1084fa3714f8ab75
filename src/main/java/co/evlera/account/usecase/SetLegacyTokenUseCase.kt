/*
 * Saves the given access and refresh tokens locally, then fetches the user's information. If the
 * server marks the profile as needing an update, it looks up the country, stores it and sends a
 * profile update. invoke runs these steps in order. Each network call takes only the first
 * emission and throws NetworkResponseException on any non-Success response. The caller gets a
 * Flow: either the fetched info, or that info merged with the update result.
 */
package co.evlera.account.usecase

import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.repository.entity.request.UpdateProfileRequest
import co.evlera.account.repository.entity.response.UserInformationResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class SetLegacyTokenUseCase(
    val userRepository: UserRepository,
    val localRepository: LocalRepository,
    val accessToken: String?,
    val refreshToken: String?
) {

    suspend fun invoke(): Flow<UserInformationResponse> {
        // A blank token counts as missing, so nothing is saved or fetched. refreshToken is not
        // checked and may be null.
        if (accessToken.isNullOrBlank()) {
            throw IllegalArgumentException("Access Token is null or blank")
        }

        localRepository.saveToken(accessToken, refreshToken)

        val userInfoResponse = getUserInfo()
        // Only the update path makes the extra country lookup and the update request.
        return if (!userInfoResponse.profileUpdateRequired) {
            flowOf(userInfoResponse)
        } else {
            // The fetched country is the only value set here; it may itself be null, and the first
            // argument stays null.
            val updateProfileRequest = UpdateProfileRequest(
                null,
                getCountryCode()
            )
            flowOfUpdateProfile(userInfoResponse, updateProfileRequest)
        }
    }

    private suspend fun getUserInfo(): UserInformationResponse {
        val response = userRepository.getUserInfo().first()
        if (response !is NetworkResponse.Success) {
            throw NetworkResponseException(response)
        }
        return response.body
    }

    private suspend fun getCountryCode(): String? {
        val response = userRepository.getCountryCode().first()
        if (response !is NetworkResponse.Success) {
            throw NetworkResponseException(response)
        }
        // The country is saved locally before it is returned, so it stays stored even if the later
        // profile update fails.
        return response.body.country.also {
            localRepository.saveIpCountry(it)
        }
    }

    private suspend fun flowOfUpdateProfile(userInformationResponse: UserInformationResponse,  request: UpdateProfileRequest): Flow<UserInformationResponse> {
        // The check runs on each emission, so a failed update throws while the flow is collected,
        // not here. Only nickname and joinCountry change in the copy.
        return userRepository.updateProfile(userInformationResponse.userId, request).map {
            if (it !is NetworkResponse.Success) {
                throw NetworkResponseException(it)
            }
            userInformationResponse.copy(
                nickname = it.body.nickname,
                joinCountry = request.joinCountry
            )
        }
    }
}
