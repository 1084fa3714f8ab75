package app.billing.register

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.webview.WebActivityKey

/**
 * A merged class of small objects picked by kind: the companion objects of several screens
 * (`WebIntents(kind, 0)`, with the intent factories of those screens) and plain marker objects
 * (`WebIntents(kind)`), such as the change payload of a list refresh.
 */
class WebIntents(@JvmField val kind: Int) {

    /**
     * The form a screen's companion object is built with; the second argument is unused.
     */
    constructor(kind: Int, marker: Int) : this(kind)

    /** Kind 14, the membership cancel screen's companion: the cancel of membership order [orderSheetNumber]. */
    fun createIntent(context: Context, orderSheetNumber: Long): Intent =
        Intent().setClassName(context, "co.valmetro.weply.screen.my.orders.cancel.membership.CancelMembershipActivity")
            .putExtra("orderSheetNumber", orderSheetNumber)

    /**
     * Kind 17, the return request's companion, and kind 18, the exchange request's: the return or
     * exchange of order [orderSheetNumber], shipped to [countryCode].
     */
    fun orderIntent(context: Context, countryCode: String, orderSheetNumber: Long): Intent =
        Intent().setClassName(context, if (kind == 18) "co.valmetro.weply.screen.my.orders.exchange_order.ExchangeOrderActivity"
            else "co.valmetro.weply.screen.my.orders.return_order.ReturnOrderActivity")
            .putExtra("orderSheetNumber", orderSheetNumber)
            .putExtra("orderCountryCode", countryCode)

    /** Kind 13, the survey screen's companion: survey [surveyId] asked in [languageCode]. */
    fun newIntentWithLanguage(context: Context, languageCode: String, surveyId: Long): Intent =
        Intent().setClassName(context, "co.valmetro.weply.screen.my.mynx.survey.SurveyActivity")
            .putExtra("languageCode", languageCode)
            .putExtra("surveyId", surveyId)

    companion object {
        /** The in-app browser, named by class so that its callers don't need it on their side. */
        const val WEB_ACTIVITY = "co.valmetro.weply.screen.common.web.WebActivity"

        /**
         * The in-app browser on [url] under [title]. [buttonType] also picks the screen's
         * transition (WebActivity.transitionType); a "toolbar=N" query parameter turns off
         * history back navigation.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            title: String?,
            url: String?,
            buttonType: WebActivityKey? = WebActivityKey.BACK,
            externalBrowserEnabled: Boolean = true,
            longKeyEnabled: Boolean = false,
        ): Intent {
            val type = buttonType ?: WebActivityKey.BACK
            transitionType = type
            val disableHistoryBack = url?.let { Uri.parse(it).getQueryParameter("toolbar") }
                ?.equals("N", ignoreCase = true) ?: false
            return Intent().setClassName(context, WEB_ACTIVITY)
                .putExtra("title", title)
                .putExtra("url", url)
                .putExtra("buttonType", type)
                .putExtra("longKeyEnabled", longKeyEnabled)
                .putExtra("externaBrowserEnabled", externalBrowserEnabled)
                .putExtra("disableHistoryBack", disableHistoryBack)
                .putExtra("useOverviewMode", false)
        }

        /** [defaults] is the caller's mask of the arguments it left at their default (bit 3 the button, bit 4 the browser flag). */
        @JvmStatic
        fun createIntent(
            context: Context,
            title: String?,
            url: String?,
            buttonType: WebActivityKey?,
            externalBrowserEnabled: Boolean,
            defaults: Int,
        ): Intent = createIntent(
            context, title, url,
            if (defaults and 8 != 0) WebActivityKey.BACK else buttonType,
            if (defaults and 16 != 0) true else externalBrowserEnabled,
        )

        @JvmStatic
        @JvmOverloads
        fun webIntent(context: Context, title: String?, url: String?, buttonType: WebActivityKey? = WebActivityKey.BACK): Intent =
            createIntent(context, title, url, buttonType)

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, title: String?, url: String?, buttonType: WebActivityKey? = WebActivityKey.BACK): Intent =
            createIntent(context, title, url, buttonType)

        /** The transition of the next WebActivity, which reads it as its own transitionType. */
        @JvmStatic
        var transitionType: WebActivityKey = WebActivityKey.BACK
    }
}
