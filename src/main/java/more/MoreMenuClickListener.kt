/*
 * Click handler for the More screen's menu rows, with the row chosen by `mode`. Mode 0 opens the
 * artist-shop setting. Modes 1 to 4 start the language, currency, notification and terms screens
 * for a result. Any other mode opens the app's store page. Except for mode 0, each action is
 * skipped while the presenter reports `isLocked`, so repeated taps do nothing until it is
 * unlocked. Each launch uses its own request code (10001, 10002, 10003, 10006, 10008), which is
 * how the result handler tells the screens apart.
 */
package more

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import co.valmetro.base.BaseFragmentPresenter
import co.valmetro.weply.entity.parcel.ArtistShopParcel
import co.valmetro.weply.screen.more.MoreFragmentPresenter
import co.valmetro.weply.screen.more.currency.RalroVelActivity
import co.valmetro.weply.screen.more.language.LanguageSettingActivity
import co.valmetro.weply.screen.more.notification.NotificationActivity
import co.valmetro.weply.screen.more.terms.TermsNPolicyActivity
import app.config.AppConfig

class MoreMenuClickListener(private val fragment: MoreView, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // Unlike the other rows, this branch has no `isLocked` check; any guarding is left to
            // `openArtistShopSetting`.
            0 -> {
                (fragment.presenter as MoreFragmentPresenter).openArtistShopSetting()
            }

            1 -> {
                with(fragment.presenter as BaseFragmentPresenter) {
                    if (!isLocked) {
                        val currentLanguage = AppConfig.language
                        // The language screen gets the current language as the "languageCode"
                        // extra, so it can open with that choice selected.
                        launchForResult(
                            Intent(activity, LanguageSettingActivity::class.java)
                                .putExtra("languageCode", currentLanguage),
                            10001
                        )
                    }
                }
            }

            2 -> {
                with(fragment.presenter as BaseFragmentPresenter) {
                    if (!isLocked) {
                        val artistShop = AppConfig.artistShop
                        val currency = AppConfig.currencyType
                        // Passes both the shop, wrapped as a parcel, and the current currency, so
                        // the screen opens with both current values.
                        launchForResult(
                            Intent(
                                activity,
                                RalroVelActivity::class.java
                            )
                                .putExtra("artistShop", ArtistShopParcel(artistShop))
                                .putExtra("currencyType", currency),
                            10002
                        )
                    }
                }
            }

            3 -> {
                with(fragment.presenter as BaseFragmentPresenter) {
                    if (!isLocked) {
                        launchForResult(NotificationActivity.createIntent(activity), 10003)
                    }
                }
            }

            4 -> {
                with(fragment.presenter as BaseFragmentPresenter) {
                    if (!isLocked) {
                        launchForResult(TermsNPolicyActivity.createIntent(activity), 10006)
                    }
                }
            }

            else -> {
                with(fragment.presenter as BaseFragmentPresenter) {
                    if (!isLocked) {
                        // First tries the `market:` scheme. If no activity handles it,
                        // `ActivityNotFoundException` triggers a retry with the https store URL,
                        // and only when that fails too is the lock released.
                        val intentToGoMarket = Intent("android.intent.action.VIEW")
                        try {
                            intentToGoMarket.data = Uri.parse("market://details?id=co.valmetro.weply")
                            launchForResult(intentToGoMarket, 10008)
                        } catch (e: ActivityNotFoundException) {
                            try {
                                intentToGoMarket.data = Uri.parse("https://play.google.com/store/apps/details?id=co.valmetro.weply")
                                launchForResult(intentToGoMarket, 10008)
                            } catch (e: ActivityNotFoundException) {
                                releaseLock()
                            }
                        }
                    }
                }
            }
        }
    }
}
