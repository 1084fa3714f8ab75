package co.evlera.account.repository.domain

import co.evlera.account.defines.SupportLanguage
import co.evlera.account.external.model.IdentificationCategory
import co.evlera.account.external.model.IdentificationSession
import co.evlera.account.external.model.TermsCodeAndVersion
import co.evlera.account.repository.entity.request.ConnectServiceRequest
import co.evlera.account.repository.entity.request.IsBadWordsRequest
import co.evlera.account.repository.entity.request.SignUpByCredentialRequest
import co.evlera.account.repository.entity.request.SignUpBySocialRequest
import co.evlera.account.repository.entity.request.SignUpBySocialWithEmailRequest
import co.evlera.account.repository.entity.request.SocialIdTokenRequest
import co.evlera.account.repository.entity.request.TokenByCredentialRequest
import co.evlera.account.repository.entity.request.UpdateProfileRequest

import kotlinx.coroutines.flow.Flow

/**
 * Every call is a suspend function that also returns a Flow. Flow<Unit> results carry no value,
 * only completion or an exception.
 */
internal interface UserRepository {
    suspend fun isBadWords(isBadWordsRequest: IsBadWordsRequest): Flow<IsBadWordsResult>

    suspend fun verifyEmail(email: String): Flow<VerifyEmailResult>

    suspend fun getCountryCode(): Flow<CountryInfoResult>

    suspend fun suggestNickname(): Flow<String>

    suspend fun getTokenByCredential(tokenByCredentialRequest: TokenByCredentialRequest): Flow<TokenResult>

    suspend fun signUpByCredential(request: SignUpByCredentialRequest): Flow<SignUpByCredentialResult>

    /**
     * The provider is passed as a separate string next to the ID-token request. getTokenBySocial
     * and connectSocialWithIdToken take the same pair.
     */
    suspend fun isConnectedSocial(
        oAuthProvider: String,
        socialIdTokenRequest: SocialIdTokenRequest
    ): Flow<Boolean>

    suspend fun resetPassword(email: String): Flow<ResetPasswordResult>

    suspend fun getTokenBySocial(
        oAuthProvider: String,
        socialIdTokenRequest: SocialIdTokenRequest
    ): Flow<TokenResult>

    suspend fun connectSocialWithIdToken(
        oAuthProvider: String,
        socialIdTokenRequest: SocialIdTokenRequest
    ): Flow<Unit>

    /**
     * Unlike connectSocialWithIdToken, this also takes a userId.
     */
    suspend fun connectSocialWithEmail(
        userId: String,
        oAuthProvider: String,
        socialIdTokenRequest: SocialIdTokenRequest
    ): Flow<Unit>

    suspend fun getUserStatusByEmail(email: String): Flow<UserStatusResult>

    /**
     * Both social sign-up paths emit SignUpByCredentialResult, the same type that credential
     * sign-up emits.
     */
    suspend fun signUpBySocialWithEmail(
        socialProvider: String,
        signUpBySocialWithEmailRequest: SignUpBySocialWithEmailRequest
    ): Flow<SignUpByCredentialResult>

    suspend fun signUpBySocial(
        socialProvider: String,
        signUpBySocialRequest: SignUpBySocialRequest
    ): Flow<SignUpByCredentialResult>

    suspend fun signOut(): Flow<SignOutResult>

    suspend fun getUserInfo(): Flow<UserInfoResult>

    suspend fun leaveService(userId: String): Flow<Unit>

    suspend fun requestProfilePageUrl(userId: String): Flow<ProfileResult>

    suspend fun getPrivacyGrade(userId: String): Flow<GetPrivacyGradeResult>

    suspend fun getPaymentGrade(userId: String): Flow<GetPaymentGradeResult>

    suspend fun updateProfile(
        userId: String,
        updateProfileRequest: UpdateProfileRequest
    ): Flow<Unit>

    suspend fun connectService(
        userId: String,
        connectServiceRequest: ConnectServiceRequest
    ): Flow<Unit>

    /**
     * Service and account agreements share a signature and element type, so only the method chosen
     * separates them.
     */
    suspend fun getServiceAgreements(
        serviceId: String,
        language: SupportLanguage
    ): Flow<List<WbxAccountAgreement>>

    suspend fun getAccountAgreements(
        serviceId: String,
        language: SupportLanguage
    ): Flow<List<WbxAccountAgreement>>

    /**
     * This looks up one session by its id. The ServiceConnection variants work per serviceId and
     * yield lists.
     */
    suspend fun getIdentificationSessions(sessionId: String): Flow<IdentificationSession>

    suspend fun getIdentificationSessionsForServiceConnection(serviceId: String): Flow<List<IdentificationSession>>

    /**
     * Here language is a SupportLanguage, while
     * CreateIdentificationSessionsForServiceConnectionRequest holds it as a String.
     */
    suspend fun createIdentificationSessionsForServiceConnection(
        agreedTermsDocumentIds: List<String>,
        language: SupportLanguage,
        serviceId: String
    ): Flow<List<IdentificationSession>>

    suspend fun createIdentificationSessionsForApplication(
        category: IdentificationCategory,
        content: String,
        serviceId: String,
        terms: List<TermsCodeAndVersion>
    ): Flow<IdentificationSession>

    suspend fun getProvisioning(serviceId: String): Flow<ProvisioningResult>

    suspend fun sendLog(url: String, log: String): Flow<Unit>

    /**
     * Like sendLog's log, logs is a single String, not a list. Both take the target url
     * explicitly.
     */
    suspend fun sendLogs(url: String, logs: String): Flow<Unit>
}
