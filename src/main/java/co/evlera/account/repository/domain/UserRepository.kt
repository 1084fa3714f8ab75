/*
 * Declares the account server calls: word and email checks, sign-in and sign-up by credential or
 * social token, social and service linking, profile and grade lookups, agreements, identification
 * sessions, provisioning and log upload. The interface fixes only the parameter and response
 * types; implementations decide how each call is sent.
 */
package co.evlera.account.repository.domain

import co.evlera.account.defines.SupportLanguage
import co.evlera.account.external.model.IdentificationCategory
import co.evlera.account.external.model.TermsCodeAndVersion
import co.evlera.account.repository.entity.request.ConnectServiceRequest
import co.evlera.account.repository.entity.request.IsBadWordsRequest
import co.evlera.account.repository.entity.request.SignUpByCredentialRequest
import co.evlera.account.repository.entity.request.SignUpBySocialRequest
import co.evlera.account.repository.entity.request.SignUpBySocialWithEmailRequest
import co.evlera.account.repository.entity.request.SocialIdTokenRequest
import co.evlera.account.repository.entity.request.TokenByCredentialRequest
import co.evlera.account.repository.entity.request.UpdateProfileRequest
import co.evlera.account.repository.entity.response.ConnectableIdentificationSessionResponse
import co.evlera.account.repository.entity.response.CountryResponse
import co.evlera.account.repository.entity.response.IsBadWordsResponse
import co.evlera.account.repository.entity.response.IsConnectedSocialResponse
import co.evlera.account.repository.entity.response.ListAgreementResponse
import co.evlera.account.repository.entity.response.PaymentGradeResponse
import co.evlera.account.repository.entity.response.PrivacyGradeResponse
import co.evlera.account.repository.entity.response.ProfilePageUrlResponse
import co.evlera.account.repository.entity.response.ProvisioningResponse
import co.evlera.account.repository.entity.response.SignUpResponse
import co.evlera.account.repository.entity.response.SuggestNicknameResponse
import co.evlera.account.repository.entity.response.TokenResponse
import co.evlera.account.repository.entity.response.UpdateProfileResponse
import co.evlera.account.repository.entity.response.UserInformationResponse
import co.evlera.account.repository.entity.response.UserStatusResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse

import kotlinx.coroutines.flow.Flow

/**
 * Every call is a suspend function that also returns a Flow of the call's NetworkResponse, failures
 * included.
 */
interface UserRepository {
    /**
     * The text to check goes in a request object, unlike verifyEmail and resetPassword, which take
     * a plain email string.
     */
    suspend fun isBadWords(request: IsBadWordsRequest): Flow<NetworkResponse<IsBadWordsResponse>>

    suspend fun verifyEmail(email: String): Flow<NetworkResponse<String>>

    suspend fun getCountryCode(): Flow<NetworkResponse<CountryResponse>>

    suspend fun suggestNickname(): Flow<NetworkResponse<SuggestNicknameResponse>>

    suspend fun getTokenByCredential(tokenByCredentialRequest: TokenByCredentialRequest): Flow<NetworkResponse<TokenResponse>>

    suspend fun signUpByCredential(request: SignUpByCredentialRequest): Flow<NetworkResponse<SignUpResponse>>

    /**
     * The provider is a plain String, so the interface does not limit which providers reach the
     * implementation. The same pairing of provider and SocialIdTokenRequest recurs in the next
     * three social calls.
     */
    suspend fun isConnectedSocial(
        oAuthProvider: String,
        socialIdTokenRequest: SocialIdTokenRequest
    ): Flow<NetworkResponse<IsConnectedSocialResponse>>

    suspend fun resetPassword(email: String): Flow<NetworkResponse<String>>

    suspend fun getTokenBySocial(
        oAuthProvider: String,
        socialIdTokenRequest: SocialIdTokenRequest
    ): Flow<NetworkResponse<TokenResponse>>

    suspend fun connectSocialWithIdToken(
        oAuthProvider: String,
        socialIdTokenRequest: SocialIdTokenRequest
    ): Flow<NetworkResponse<TokenResponse>>

    /**
     * Unlike connectSocialWithIdToken, this call also needs a userId and returns an untyped Any
     * body instead of a TokenResponse.
     */
    suspend fun connectSocialWithEmail(
        userId: String,
        oAuthProvider: String,
        socialIdTokenRequest: SocialIdTokenRequest
    ): Flow<NetworkResponse<Any>>

    suspend fun getUserStatusByEmail(email: String): Flow<NetworkResponse<UserStatusResponse>>

    /**
     * Both social sign-up calls name the provider socialProvider rather than oAuthProvider and
     * differ only in their request body type.
     */
    suspend fun signUpBySocialWithEmail(
        socialProvider: String,
        signUpBySocialWithEmailRequest: SignUpBySocialWithEmailRequest
    ): Flow<NetworkResponse<SignUpResponse>>

    suspend fun signUpBySocial(
        socialProvider: String,
        signUpBySocialRequest: SignUpBySocialRequest
    ): Flow<NetworkResponse<SignUpResponse>>

    /**
     * signOut and getUserInfo take no arguments, so the user they act on is not passed through
     * this interface.
     */
    suspend fun signOut(): Flow<NetworkResponse<String>>

    suspend fun getUserInfo(): Flow<NetworkResponse<UserInformationResponse>>

    /**
     * From here to connectService, every call is scoped by an explicit userId string.
     */
    suspend fun leaveService(userId: String): Flow<NetworkResponse<String>>

    suspend fun requestProfilePageUrl(userId: String): Flow<NetworkResponse<ProfilePageUrlResponse>>

    suspend fun getPrivacyGrade(userId: String): Flow<NetworkResponse<PrivacyGradeResponse>>

    suspend fun getPaymentGrade(userId: String): Flow<NetworkResponse<PaymentGradeResponse>>

    suspend fun updateProfile(
        userId: String,
        request: UpdateProfileRequest
    ): Flow<NetworkResponse<UpdateProfileResponse>>

    /**
     * The agreed document ids arrive inside ConnectServiceRequest, whose list defaults to empty.
     * The response body is untyped Any.
     */
    suspend fun connectService(
        userId: String,
        connectServiceRequest: ConnectServiceRequest
    ): Flow<NetworkResponse<Any>>

    /**
     * Service and account agreements share parameters and the ListAgreementResponse type. Language
     * is the SupportLanguage enum, not a raw code.
     */
    suspend fun getServiceAgreements(
        serviceId: String,
        language: SupportLanguage
    ): Flow<NetworkResponse<ListAgreementResponse>>

    suspend fun getAccountAgreements(
        serviceId: String,
        language: SupportLanguage
    ): Flow<NetworkResponse<ListAgreementResponse>>

    /**
     * All four identification-session calls return ConnectableIdentificationSessionResponse. This
     * one looks a session up by its session id; the next looks one up by service id.
     */
    suspend fun getIdentificationSessions(sessionId: String): Flow<NetworkResponse<ConnectableIdentificationSessionResponse>>

    suspend fun getIdentificationSessionsForServiceConnection(serviceId: String): Flow<NetworkResponse<ConnectableIdentificationSessionResponse>>

    /**
     * Takes the same three values as CreateIdentificationSessionsForServiceConnectionRequest, but
     * language here is SupportLanguage while the request's field is a String.
     */
    suspend fun createIdentificationSessionsForServiceConnection(
        agreedTermsDocumentIds: List<String>,
        language: SupportLanguage,
        serviceId: String
    ): Flow<NetworkResponse<ConnectableIdentificationSessionResponse>>

    /**
     * Category, content, service id and terms come as separate arguments, while the application
     * request type holds only a subjects list.
     */
    suspend fun createIdentificationSessionsForApplication(
        category: IdentificationCategory,
        content: String,
        serviceId: String,
        terms: List<TermsCodeAndVersion>
    ): Flow<NetworkResponse<ConnectableIdentificationSessionResponse>>

    suspend fun getProvisioning(serviceId: String): Flow<NetworkResponse<ProvisioningResponse>>

    /**
     * sendLog and sendLogs share a signature and take the destination url on each call.
     */
    suspend fun sendLog(url: String, log: String): Flow<NetworkResponse<Any>>

    suspend fun sendLogs(url: String, logs: String): Flow<NetworkResponse<Any>>
}
