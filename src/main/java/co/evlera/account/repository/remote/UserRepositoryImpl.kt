/*
 * Implements the user repository by wrapping each operation in a cold flow that calls one endpoint
 * on the api object inherited from ApiRepository and emits its result once. Calling a method does
 * not run the request. The api call happens only when the returned flow is collected, and
 * collecting the same flow again repeats it. Any exception thrown by the api call reaches the
 * collector rather than the caller that built the flow. A few methods first adapt their arguments,
 * building a request body or passing a language as its code string, before delegating.
 */
package co.evlera.account.repository.remote

import co.evlera.account.defines.SupportLanguage
import co.evlera.account.external.model.IdentificationCategory
import co.evlera.account.external.model.TermsCodeAndVersion
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.repository.entity.request.ConnectServiceRequest
import co.evlera.account.repository.entity.request.CreateIdentificationSessionForApplicationRequest
import co.evlera.account.repository.entity.request.CreateIdentificationSessionsForServiceConnectionRequest
import co.evlera.account.repository.entity.request.IdentificationSubject
import co.evlera.account.repository.entity.request.IsBadWordsRequest
import co.evlera.account.repository.entity.request.SignUpByCredentialRequest
import co.evlera.account.repository.entity.request.SignUpBySocialRequest
import co.evlera.account.repository.entity.request.SignUpBySocialWithEmailRequest
import co.evlera.account.repository.entity.request.SocialIdTokenRequest
import co.evlera.account.repository.entity.request.TokenByCredentialRequest
import co.evlera.account.repository.entity.request.UpdateProfileRequest
import kotlinx.coroutines.flow.flow

/**
 * Holds no fields of its own, so every method's behaviour depends only on its arguments and the
 * inherited api.
 */
class UserRepositoryImpl : ApiRepository(), UserRepository {
    /**
     * The flow builder returns immediately, so the suspend modifier adds no waiting here; the
     * emitted value is exactly what the api returns, with no mapping or error handling.
     */
    override suspend fun connectService(
        accountId: String,
        request: ConnectServiceRequest
    ) = flow {
        emit(api.connectService(accountId, request))
    }

    override suspend fun connectSocialWithEmail(
        accountId: String,
        socialAuthApiId: String,
        request: SocialIdTokenRequest
    ) = flow {
        // Both the account id and the social auth api id go into the call unchanged, alongside the
        // id token request.
        emit(api.connectSocialWithEmail(accountId, socialAuthApiId, request))
    }

    override suspend fun connectSocialWithIdToken(
        accountId: String,
        request: SocialIdTokenRequest
    ) = flow {
        emit(api.connectSocialWithIdToken(accountId, request))
    }

    override suspend fun createIdentificationSessionsForApplication(
        category: IdentificationCategory,
        content: String,
        serviceId: String,
        terms: List<TermsCodeAndVersion>
    ) = flow {
        // A single-subject request built from the given category, content, service and terms
        val request = CreateIdentificationSessionForApplicationRequest(
            listOf(
                IdentificationSubject(
                    category,
                    content,
                    serviceId,
                    terms
                )
            )
        )
        // The api takes a list of subjects, but this method always sends exactly one, built from
        // all four arguments.
        emit(api.createIdentificationSessionsForApplication(request))
    }

    override suspend fun createIdentificationSessionsForServiceConnection(
        agreedTermsDocumentIds: List<String>,
        language: SupportLanguage,
        serviceId: String
    ) = flow {
        // Only the language's languageCode string goes into the request, not the SupportLanguage
        // value itself.
        val request =
            CreateIdentificationSessionsForServiceConnectionRequest(
                agreedTermsDocumentIds,
                language.languageCode,
                serviceId
            )
        emit(api.createIdentificationSessionsForServiceConnection(request))
    }

    override suspend fun getAccountAgreements(accountId: String, language: SupportLanguage) =
        flow {
            // The plural repository method delegates to the singular api.getAccountAgreement, and
            // the language reaches it as its code string.
            emit(api.getAccountAgreement(accountId, language.languageCode))
        }

    override suspend fun getCountryCode() = flow {
        emit(api.getCountryCode())
    }

    override suspend fun getIdentificationSessions(accountId: String) = flow {
        emit(api.getIdentificationSessions(accountId))
    }

    override suspend fun getIdentificationSessionsForServiceConnection(accountId: String) = flow {
        emit(api.getIdentificationSessionsForServiceConnection(accountId))
    }

    override suspend fun getPaymentGrade(accountId: String) = flow {
        emit(api.getPaymentGrade(accountId))
    }

    override suspend fun getPrivacyGrade(accountId: String) = flow {
        emit(api.getPrivacyGrade(accountId))
    }

    override suspend fun getProvisioning(accountId: String) = flow {
        // Each call to getProvisioning yields a flow of one element; a second collection of that
        // flow calls the api again.
        emit(api.getProvisioning(accountId))
    }

    override suspend fun getServiceAgreements(accountId: String, language: SupportLanguage) =
        flow {
            // Like the account agreements above, this passes languageCode and delegates to the
            // singular api.getServiceAgreement.
            emit(api.getServiceAgreement(accountId, language.languageCode))
        }

    override suspend fun getTokenByCredential(request: TokenByCredentialRequest) =
        flow {
            // The repository name is singular, but the call goes to the plural
            // api.getTokenByCredentials.
            emit(api.getTokenByCredentials(request))
        }

    override suspend fun getTokenBySocial(accountId: String, request: SocialIdTokenRequest) =
        flow {
            emit(api.getTokenBySocial(accountId, request))
        }

    override suspend fun getUserInfo() = flow {
        emit(api.getUserInfo())
    }

    override suspend fun getUserStatusByEmail(email: String) = flow {
        emit(api.getUserStatusByEmail(email))
    }

    override suspend fun isBadWords(request: IsBadWordsRequest) = flow {
        // The request object is forwarded as is, so building a valid IsBadWordsRequest is left to
        // the caller.
        emit(api.isBadWords(request))
    }

    override suspend fun isConnectedSocial(
        accountId: String,
        request: SocialIdTokenRequest
    ) = flow {
        emit(api.isConnectedSocial(accountId, request))
    }

    override suspend fun leaveService(accountId: String) = flow {
        emit(api.leaveService(accountId))
    }

    override suspend fun requestProfilePageUrl(accountId: String) = flow {
        emit(api.requestProfilePageUrl(accountId))
    }

    override suspend fun resetPassword(email: String) = flow {
        emit(api.resetPassword(email))
    }

    override suspend fun sendLog(name: String, type: String) = flow {
        emit(api.sendLog(name, type))
    }

    /**
     * Unlike sendLog, the logs argument carries all entries in one string, which is passed through
     * unchanged.
     */
    override suspend fun sendLogs(logs: String, type: String) = flow {
        emit(api.sendLogs(logs, type))
    }

    override suspend fun signOut() = flow {
        // Signing out is nothing more than the api's deleteToken call; this method clears no local
        // state.
        emit(api.deleteToken())
    }

    override suspend fun signUpByCredential(request: SignUpByCredentialRequest) = flow {
        // The repository name is singular, but the call goes to the plural
        // api.signUpByCredentials.
        emit(api.signUpByCredentials(request))
    }

    override suspend fun signUpBySocial(accountId: String, request: SignUpBySocialRequest) = flow {
        emit(api.signUpBySocial(accountId, request))
    }

    override suspend fun signUpBySocialWithEmail(
        accountId: String,
        request: SignUpBySocialWithEmailRequest
    ) = flow {
        emit(api.signUpBySocialWithEmail(accountId, request))
    }

    override suspend fun suggestNickname() = flow {
        emit(api.suggestNickname())
    }

    override suspend fun updateProfile(accountId: String, request: UpdateProfileRequest) = flow {
        emit(api.updateProfile(accountId, request))
    }

    override suspend fun verifyEmail(email: String) = flow {
        // Like resetPassword and getUserStatusByEmail, this sends the email string exactly as
        // given, without trimming or validation.
        emit(api.verifyEmail(email))
    }
}
