/*
 * Handles get-me network responses: a success is saved as user information and handed to the
 * listener, while every other response goes to the shared error handler.
 */
package co.evlera.account

import co.evlera.account.external.EvleraAccountListener
import co.evlera.account.repository.entity.response.UserInformationResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GetMeResponseCollector(
    private val listener: EvleraAccountListener.GetMeListener
) : FlowCollector<NetworkResponse<UserInformationResponse>> {

    override suspend fun emit(response: NetworkResponse<UserInformationResponse>) {
        when (response) {
            is NetworkResponse.Success -> {
                val userBody = response.body
                // The listener receives the value returned by saveUserInformation, not the raw
                // response body.
                val userInformation = EvleraService.saveUserInformation(userBody)
                listener.onSuccess(userInformation)
            }
            else -> EvleraService.handleNetworkResponseError(response, listener)
        }
    }
}
