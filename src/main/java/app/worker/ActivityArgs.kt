package app.worker

import android.content.Context
import android.content.Intent
import androidx.work.Logger
import app.permission.PermissionType

/**
 * A merged class: the companion objects of several screens (`ActivityArgs(kind, 0)`, with the
 * intent factories of those screens) and the static helpers that the work constraint classes log
 * through.
 */
class ActivityArgs(@JvmField val kind: Int) {

    /**
     * The form a screen's companion object is built with; the second argument is unused.
     */
    constructor(kind: Int, marker: Int) : this(kind)

    /**
     * Kind 2, the Japan ZIP search's companion: its screen opened on [zipCode], the text the
     * search field starts with. Named by class, like the other launch helpers.
     */
    fun createIntent(context: Context, zipCode: String?): Intent =
        Intent().setClassName(context, "co.valmetro.weply.screen.common.search.address.japan.SearchAddressActivity")
            .putExtra("address", zipCode)

    /**
     * Kind 14, the order detail's companion: its screen opened on the order [orderSheetNumber].
     */
    fun createIntent(context: Context, orderSheetNumber: Long): Intent =
        Intent().setClassName(context, "co.valmetro.weply.screen.my.orders.detail.OrderDetailActivity")
            .putExtra("orderSheetNumber", orderSheetNumber)

    /** Kind 14 too: the order detail opened on a "deepLink" that names its order. */
    fun createIntent(context: Context, deepLink: android.net.Uri): Intent =
        Intent().setClassName(context, "co.valmetro.weply.screen.my.orders.detail.OrderDetailActivity")
            .putExtra("deepLink", deepLink)

    /**
     * Kind 13, the survey entry QR screen's companion: its screen opened on the scanned [qrUrl].
     */
    fun newQrIntent(context: Context, qrUrl: String): Intent =
        Intent().setClassName(context, "co.valmetro.weply.screen.my.mynx.surveyentryqrcode.SurveyEntryQRCodeActivity")
            .putExtra("qrUrl", qrUrl)

    companion object {
        /**
         * The log tag for a work class: its name with the library's prefix.
         */
        @JvmStatic
        fun createTag(name: String): String = Logger.tagWithPrefix(name)

        @JvmStatic
        fun get(): Logger = Logger.get()

        const val SELECT_COUNTRY_ACTIVITY = "co.valmetro.weply.screen.common.search.country.SelectShippingCountryActivity"

        /**
         * The country and calling code picker over every country, with [countryCode] and
         * [countryCallingCode] preselected and [exceptCountryCodes] left out.
         */
        @JvmStatic
        fun buildCountrySearchIntent(context: Context, countryCode: String?, countryCallingCode: String?,
                                     exceptCountryCodes: Array<String>?): Intent =
            Intent().setClassName(context, SELECT_COUNTRY_ACTIVITY)
                .putExtra("listTYpe", shippingcountry.CountryListType.ALL)
                .putExtra("selectedCountryCode", countryCode)
                .putExtra("countryCallingCode", countryCallingCode)
                .putExtra("exceptCountryCodes", exceptCountryCodes)

        /** The same picker; [defaults] is the caller's mask of the arguments it left at their default. */
        @JvmStatic
        fun createSelectCountryIntent(context: Context, countryCode: String?, countryCallingCode: String?,
                                      exceptCountryCodes: Array<String>?, defaults: Int = 0): Intent =
            buildCountrySearchIntent(context, countryCode, countryCallingCode, exceptCountryCodes)

        /** The permission screen, named by class so that its callers don't need it on their side. */
        const val PERMISSION_ACTIVITY = "co.valmetro.weply.screen.common.permission.PermissionManagerActivity"

        /** Asks for [permission]; the result is RESULT_OK once it is granted. */
        @JvmStatic
        fun permissionIntent(context: Context, permission: PermissionType): Intent =
            Intent().setClassName(context, PERMISSION_ACTIVITY).putExtra("permission", permission.name)

        @JvmStatic
        fun createIntent(context: Context, permission: PermissionType): Intent = permissionIntent(context, permission)

        /** The sub-rewards screen: the rewards a card or collection holds, under [title]. */
        @JvmStatic
        fun createIntent(context: Context, title: String, subRewards: List<co.valmetro.weply.entity.NXSubReward>): Intent =
            Intent(context, co.valmetro.weply.screen.my.mynx.subrewards.NXSubRewardsActivity::class.java)
                .putExtra("title", title)
                .putParcelableArrayListExtra("nxSubRewardList", subRewards.mapTo(ArrayList()) { co.valmetro.weply.entity.parcel.NXSubRewardParcel(it) })
    }
}
