package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.defines.SocialType
import co.evlera.account.repository.entity.request.SignUpBySocialRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlin.jvm.internal.Ref

/**
 * Signs up with the social ID token, then signs in with it (SignUpBySocialMapper) and keeps the
 * tokens (mapFlow). Failures from the request or either step all go to SignUpBySocialErrorHandler;
 * collect() suspends until the flow completes.
 */
internal suspend fun AgreementViewModel.signUpBySocial(
    socialType: SocialType, signUpBySocialRequest: SignUpBySocialRequest, passwordString: String, normalUserPasswordString: String, getChannel: Ref.ObjectRef<String?> = Ref.ObjectRef()
) = userRepository.signUpBySocial(socialType.name, signUpBySocialRequest)
    .flatMapConcat(SignUpBySocialMapper(getChannel, this, socialType, passwordString))
    .mapFlow(this, getChannel)
    .catch(SignUpBySocialErrorHandler(this, normalUserPasswordString))
    .collect()
