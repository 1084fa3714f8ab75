package co.valmetro.weply.base

import android.content.Intent
import app.base.BaseActivity2
import app.base.BaseRepositoryHost

/**
 * The base of screens that need the member signed in: each resume tells the screen whether the
 * member is signed in (updateSignInState); the screen's results come to handleActivityResult.
 */
abstract class BaseSignInPresenter<TView, TDomain>(activity: BaseActivity2, domainInterface: BaseRepositoryHost) :
    BaseExceptionPresenter<TView, TDomain>(activity, domainInterface) {

    var needProcessExit: Boolean
        get() = exitRequested
        set(value) { exitRequested = value }

    fun isEvleraLoggedIn(): Boolean = isLoggedIn()

    abstract fun updateSignInState(isLoggedIn: Boolean)

    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = handleActivityResult(requestCode, resultCode, data)

    override fun onResume() = updateSignInState(isEvleraLoggedIn())
}
