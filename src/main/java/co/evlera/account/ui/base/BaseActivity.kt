/*
 * Gives every activity built on it a base context whose configuration uses the account SDK's
 * chosen locale, so resources resolve in that language before any views are created.
 */
package co.evlera.account.ui.base

import android.content.Context
import android.content.ContextWrapper
import co.evlera.account.AppInfo
import co.evlera.account.defines.SupportLanguage
import app.dispatch.ActivityDelegateOwner

abstract class BaseActivity : ActivityDelegateOwner() {

    public final override fun attachBaseContext(newBase: Context) {
        // Apply the SDK language to the base context, falling back to English
        val locale = AppInfo.accountSdkLanguage?.locale ?: SupportLanguage.EN.locale
        val config = newBase.resources.configuration
        config.setLocale(locale)
        // The layout direction follows the locale, so a right-to-left language also mirrors the
        // layouts.
        config.setLayoutDirection(locale)
        val context: Context = newBase.createConfigurationContext(config)
        super.attachBaseContext(ContextWrapper(context))
    }
}
