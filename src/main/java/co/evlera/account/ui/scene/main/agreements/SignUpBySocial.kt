package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.defines.SocialType
import co.evlera.account.repository.entity.request.SignUpBySocialRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import app.support.y_2

/**
 * Failures from the request or either mapping step all go to handleSignUpBySocialError; collect()
 * suspends until the flow completes.
 */
internal suspend fun AgreementViewModel.signUpBySocial(
    socialType: SocialType, signUpBySocialRequest: SignUpBySocialRequest, getChannel: y_2, passwordString: String, normalUserPasswordString: String
) = userRepository.signUpBySocial(socialType.name, signUpBySocialRequest)
    .signUpBySocialResponses(getChannel, this, socialType, passwordString)
    .signUpBySocialMapped(this, getChannel)
    .catch { throwable -> handleSignUpBySocialError(normalUserPasswordString, throwable) }
    .collect()
