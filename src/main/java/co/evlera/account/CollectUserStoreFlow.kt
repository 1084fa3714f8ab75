/*
 * Caches each emitted user store on EvleraService and forwards its user ID, access token and IP
 * country to analytics and the account API.
 */
package co.evlera.account

import co.evlera.account.analytics.model.StaticEventProperty
import co.evlera.account.repository.remote.retrofit.EvleraAccountApi

internal suspend fun collectUserStoreFlow() {
    EvleraService.localRepository?.collectUserFlow { userStore ->
        EvleraService.userStore = userStore
        StaticEventProperty.setServiceUserId(userStore.userId)
        EvleraAccountApi.setAccessToken(userStore.accessToken)
        EvleraAccountApi.setCountryCode(userStore.ipCountry)
    }
}
