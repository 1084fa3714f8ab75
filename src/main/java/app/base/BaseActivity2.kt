/*
 * Base activity that builds its presenter and view lazily from the subclass factories and forwards
 * lifecycle events to the presenter. attachBaseContext asks for the presenter to wrap the base
 * context, so createPresenter runs before onCreate whenever that base is non-null. onCreate
 * registers the presenter as a lifecycle observer, measures the display while sizeReady is unset,
 * attaches the presenter, sets hostContext, binds the view and hands over the launching intent. A
 * failure in the last two steps logs, unregisters the observer and finishes.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.AssetManager
import android.os.Bundle
import app.artist.ActivityFactory
import app.dispatch.ActivityDelegateOwner
import app.util.DisplayUtils
import co.valmetro.base.BasePresenter
import logging.Logger2

abstract class BaseActivity2 : ActivityDelegateOwner() {
    private val presenter = lazy { createPresenter() }
    private val view = lazy { createView() }
    /**
     * Set to this activity in onCreate; reading it earlier throws.
     */
    @get:JvmName("hostContextOf") @set:JvmName("setHostContextOf") lateinit var hostContext: Context

    /** The form many screens read the host context in. */
    fun getHostContext(): Context = hostContext

    final override fun attachBaseContext(base: Context?) {
        // A null base is passed on unchanged; otherwise the context the presenter returns becomes
        // the base.
        super.attachBaseContext(base?.let<Context, Context> { getPresenter2().wrapBaseContext(it) })
    }

    final override fun getAssets(): AssetManager {
        // Assets come from the resources, so they follow the resources the wrapped base context
        // gives.
        return getResources().assets!!
    }

    fun getPresenter2(): co.valmetro.base.BasePresenter {
        return presenter.value as co.valmetro.base.BasePresenter
    }

    fun getBindingView(): ActivityFactory {
        return view.value as ActivityFactory
    }

    /** The screen's view under the other names the address screens read it by. */
    val screenView: ActivityFactory get() = getBindingView()
    val viewController: ActivityFactory get() = getBindingView()
    fun getView(): ActivityFactory = getBindingView()
    fun view(): ActivityFactory = getBindingView()
    @get:JvmName("contextOfActivity")
    val context: Context get() = hostContext

    abstract fun createPresenter(): app.base.ActivityPresenter

    abstract fun createView(): app.artist.ActivityFactory

    final override fun onBackPressed() {
        // Ignored once finishing or destroyed. The presenter gets the first say and returns true
        // to consume the press, and any exception closes the screen.
        if (this.isFinishing() || this.isDestroyed()) return
        try {
            if (!getPresenter2().handleBackPressed())
                super.onBackPressed()
        } catch (e: Exception) {
            this.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Any exception from the orientation request is ignored.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        } catch (e: Exception) {
        }

        super.onCreate(savedInstanceState)

        this.lifecycle.addObserver(getPresenter2())

        // Only the first activity to get here measures the screen; the lock and the sizeReady flag
        // keep later or concurrent ones from redoing it.
        synchronized(DisplayUtils.instance) {
            if (!DisplayUtils.sizeReady) {
                DisplayUtils.sizeReady = true

                @Suppress("DEPRECATION")
                val display = this@BaseActivity2.getWindowManager().getDefaultDisplay()

                display.getSize(DisplayUtils.screenSize)

                DisplayUtils.updateDisplayMetrics(this@BaseActivity2)

                /* compute statusbar height */
                val sbHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
                // getIdentifier returns 0 when the dimension does not exist, so the height falls
                // back to 0.
                DisplayUtils.statusBarHeight = if (sbHeight > 0) resources.getDimensionPixelSize(sbHeight) else 0
            }
        }

        // Attach comes before hostContext and binding, so the view's hooks see an attached
        // presenter and a set host context.
        getPresenter2().attach(this)

        hostContext = this

        try {
            (view.value as ActivityViewBase).bindContext(this)
            getPresenter2().onReceiveIntent(this, this.intent)
        } catch (ex: Exception) {
            Logger2.logError()
            this.lifecycle.removeObserver(getPresenter2())
            this.finish()
        }
    }

    final override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getPresenter2().onNewIntent(intent)
    }

    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        getPresenter2().onRestoreState(savedInstanceState)
    }

    /**
     * The presenter writes its entries before the framework adds its own to the same bundle.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        getPresenter2().onSaveState(outState)
        super.onSaveInstanceState(outState)
    }

    // The other names the screens call these members by.
    @get:JvmName("bindingViewOf") val bindingView: ActivityFactory get() = getBindingView()
    fun contractView(): ActivityFactory = getBindingView()
    fun getViewContract(): ActivityFactory = getBindingView()
    fun screen(): ActivityFactory = getBindingView()
    fun context(): Context = hostContext
    fun getActivityContext(): Context = hostContext
    fun activity(): BaseActivity2 = this
}
