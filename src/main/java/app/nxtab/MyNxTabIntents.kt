package app.nxtab

import android.content.Context
import android.content.Intent
import app.my.mynx.NxTabType
import co.valmetro.weply.screen.my.mynx.MyNXTabActivity

/** The NX screen's intent factory under the name the My tab's menu opens it by. */
object MyNxTabIntents {
    @JvmStatic
    fun newIntent(context: Context, type: NxTabType): Intent = MyNXTabActivity.launcher.createIntent(context, type)
}
