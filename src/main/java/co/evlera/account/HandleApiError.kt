/*
 * Reacts to an API error by clearing the stored user data.
 */
package co.evlera.account

internal suspend fun handleApiError() {
    EvleraService.clearUserData()
}
