/*
 * Sends the credential sign-up request as a flow and routes its values and errors back to the view
 * model.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.repository.entity.request.SignUpByCredentialRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal suspend fun AgreementViewModel.signUpByCredential(
    request: SignUpByCredentialRequest
) {
    // Terminal collect drives the request; catch sits downstream of the wrapper, so it also
    // receives errors raised while handling values.
    SignUpCredentialFlow(userRepository.signUpByCredential(request), this)
        .catch(SignUpErrorHandler(this))
        .collect()
}
