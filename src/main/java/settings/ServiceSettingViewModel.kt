/*
 * Makes app.servicesetting.CurrencyViewModel available as ServiceSettingViewModel in settings.
 */
package settings

typealias ServiceSettingViewModel = app.servicesetting.CurrencyViewModel
