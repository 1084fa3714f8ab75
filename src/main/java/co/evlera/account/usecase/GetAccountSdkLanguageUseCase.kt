/*
 * Resolves the language for this module as a flow of one or more values. If provisioning is cached
 * in AppInfo, it picks the supported language that matches the stored setting or the device
 * locale. Otherwise it fetches provisioning, caches it in AppInfo and picks the language from it.
 * EN is the fallback in each case.
 */
package co.evlera.account.usecase

import co.evlera.account.AppInfo
import co.evlera.account.defines.SupportLanguage
import co.evlera.account.dto.Provisioning
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.repository.entity.response.ProvisioningResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetAccountSdkLanguageUseCase(
    val userRepository: UserRepository,
    val localRepository: LocalRepository
) {
    suspend operator fun invoke(): Flow<SupportLanguage> = flow {
        val accountSdkLanguage = AppInfo.accountSdkLanguage
        val supportedLanguages = AppInfo.provisioning?.supportedLanguages
        // An empty stored setting falls back to the code derived from the default Locale.
        val langCode = localRepository.loadServiceSettingLanguage().ifEmpty { getDefaultLanguageCode() }

        if (AppInfo.provisioning != null) {
            // Recomputing whenever the cached language differs from langCode lets a changed
            // setting take effect without a new fetch.
            if ((accountSdkLanguage == null) || (accountSdkLanguage.languageCode != langCode)) {
                val language = supportedLanguages?.firstOrNull { it.languageCode == langCode } ?: SupportLanguage.EN
                AppInfo.accountSdkLanguage = language
                emit(language)
            } else {
                emit(accountSdkLanguage)
            }
        } else {
            // Each value from the repository flow is passed on unchanged.
            initAccountSdkLanguage(AppInfo.serviceId, langCode).collect {
                emit(it)
            }
        }
    }

    private suspend fun initAccountSdkLanguage(
        serviceId: String,
        defaultLanguageCode: String?
    ): Flow<SupportLanguage> =
        userRepository.getProvisioning(serviceId).map { response ->
            if (response is NetworkResponse.Success) {
                val value: ProvisioningResponse = response.body
                val provisioning = Provisioning(
                    allowedKidsSignUp = value.allowedKidsSignUp,
                    minAgeToSignUp = value.minAgeToSignUp,
                    signUpByParentUrl = value.signUpByParentUrl,
                    supportedLanguages = value.supportedLanguages?.display
                        ?.mapNotNull { code ->
                            if (code.isNotEmpty()) SupportLanguage.from(code) else null
                        } ?: listOf()
                )

                AppInfo.provisioning = provisioning

                (provisioning.supportedLanguages.firstOrNull { it.languageCode == defaultLanguageCode }
                    ?: SupportLanguage.EN).also {
                    AppInfo.accountSdkLanguage = it
                }
            } else {
                SupportLanguage.EN
            }
        }

    /**
     * This is used only when no language setting is stored.
     */
    private fun getDefaultLanguageCode(): String {
        return Locale.getDefault().let {
            SupportLanguage.from(it).languageCode
        }
    }
}
