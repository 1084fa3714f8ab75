package app.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.my.mynx.NxTabType
import co.valmetro.weply.screen.my.mynx.MyNXTabActivity

/**
 * A screen's companion of intent factories (`ActivityLauncher(kind, 0)`); the second argument is
 * unused. Kind 11 is the NX screen's: opened on a tab, or on the deep link it acts on.
 */
class ActivityLauncher(@JvmField val kind: Int, marker: Int) {

    /** The NX screen opened on [type]'s tab. */
    fun createIntent(context: Context, type: NxTabType): Intent =
        Intent(context, MyNXTabActivity::class.java).putExtra("type", type)

    /** The NX screen handed [deepLink] (view=qrScanner scans or opens a QR code). */
    fun createIntent(context: Context, deepLink: Uri): Intent =
        Intent(context, MyNXTabActivity::class.java).putExtra("deepLink", deepLink)
}
