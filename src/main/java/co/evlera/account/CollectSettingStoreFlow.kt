/*
 * Caches each emitted setting store on EvleraService and passes its service language to event
 * properties and the account API.
 */
package co.evlera.account

import co.evlera.account.analytics.model.BaseEventProperty
import co.evlera.account.repository.remote.retrofit.EvleraAccountApi

internal suspend fun collectSettingStoreFlow() {
    // Skipped when no local repository is set.
    EvleraService.localRepository?.collectSettingFlow { settingStore ->
        EvleraService.settingStore = settingStore
        BaseEventProperty.setServiceLanguage(settingStore.serviceSettingLanguage)
        EvleraAccountApi.setLanguageCode(settingStore.serviceSettingLanguage)
        AppInfo.appName
    }
}
