/*
 * Makes app.servicesetting.ServiceSettingDomain available under the same name in this package.
 */
package servicesetting

typealias ServiceSettingDomain = app.servicesetting.ServiceSettingDomain
