/*
 * Drives the personal-information screen. It shows the email and name from the launch intent and
 * opens the edit-name and connected-accounts screens for result. It asks the model for consent,
 * account, profile and user data. Each request is observed on the Android main thread, sent to
 * handleResponse or handleError, and passed to addDisposable so onDestroy can cancel it. When a
 * child screen reports a change, the inherited pendingReload flag is set, and the next onStart or
 * onResume runs fetchUser.
 */
package co.valmetro.weply.screen.my.information

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.b_2

import analytics.EventLogger
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.screen.my.information.accounts.ConnectedAccountsActivity
import co.valmetro.weply.screen.my.information.name.EditNameActivity
import config.AppConfig

import io.reactivex.android.schedulers.AndroidSchedulers

import mvp.BaseActivity
import myinformation.MyInformationEvent
import myinformation.MyInformationModel
import myinformation.MyInformationModelImpl
import myinformation.MyInformationPresenterContract
import myinformation.MyInformationView
import util.NameFormatter

class MyInformationPresenter(activity: BaseActivity, model: MyInformationModelImpl)
	: BaseExceptionPresenter<MyInformationView, MyInformationModel>(activity, model), MyInformationPresenterContract {

	val eventLogger = EventLogger()
	var email: String = ""
	var firstName: String = ""
	var lastName: String = ""

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// This runs before the request-code check, so every returning result clears pending state,
		// including results with codes not listed below.
		clearPending()

		when (requestCode) {
			// Child screens opened from here; a changed result schedules a reload
			10000, 10001, 10002 -> {
				when (resultCode) {
					-10003 -> {
						notifyResult(Activity.RESULT_OK)
						finish()
					}
					-10002, Activity.RESULT_OK -> {
						notifyResult(Activity.RESULT_OK)
						// No fetch starts here; the reload waits for the onStart or onResume that
						// follows the return from the child screen.
						pendingReload = true
					}
				}
			}
		}
	}

	override fun openEditName() {
		if (isBusy()) return
		// The current names go as extras so the edit screen opens prefilled; isBusy stops a second
		// launch while work is running.
		startActivityForResult(Intent(activityContext(), EditNameActivity::class.java)
			.putExtra("firstName", firstName)
			.putExtra("lastName", lastName), 10000)
	}

	override fun openConnectedAccounts() {
		if (isBusy()) return
		startActivityForResult(Intent(activityContext(), ConnectedAccountsActivity::class.java), 10002)
	}

	override fun loadMarketingConsent() {
		if (isBusy()) return

		val request = model.marketingConsent().observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
			handleResponse(response)
		}, { throwable ->
			handleError(throwable)
		})

		addDisposable(request)
	}

	override fun loadAccountInfo() {
		if (isBusy()) return

		val request = model.accountInfo().observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
			handleResponse(response)
		}, { throwable ->
			handleError(throwable)
		})

		addDisposable(request)
		b_2.a(MyInformationEvent.LOAD_ACCOUNT_INFO)
	}

	override fun onDestroy() {
		disposeAll()
	}

	override fun init(context: Context, intent: Intent?) {
		super.init(context, intent)

		if (intent != null) {
			email = intent.getStringExtra("email") ?: ""
			firstName = intent.getStringExtra("firstName") ?: ""
			lastName = intent.getStringExtra("lastName") ?: ""
		}


		view().setEmail(email)
		// The displayed name depends on AppConfig.current; without extras, both parts are empty
		// strings.
		view().setName(NameFormatter.format(AppConfig.current, firstName, lastName))

		// Cleared so the first onStart and onResume after launch do not refetch the user data that
		// came in the intent.
		pendingReload = false
	}

	/**
	 * Returns while a request runs or when no reload is pending. The flag is cleared under the
	 * lock, so when onStart and onResume both call here, only one request starts.
	 */
	@Synchronized
	fun fetchUser(silent: Boolean) {
		if (isRunning()) {
			return
		} else if (!pendingReload) {
			return
		} else {
			pendingReload = false
			showLoading(true)
		}

		val request = model.fetchUser().observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
			handleResponse(response)
		}, { throwable ->
			handleError(throwable)
		})

		addDisposable(request)
	}

	override fun loadProfile() {
		// Unlike the other loaders, this one has no isBusy guard, so it can start while other work
		// is running.
		val request = model.getProfile().observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
			handleResponse(response)
		}, { throwable ->
			handleError(throwable)
		})

		addDisposable(request)
	}

	override fun isTracked(): Boolean = false

	override fun onStart() {
		super.onStart()
		if (pendingReload) {
			fetchUser(true)
		}
	}

	override fun onResume() {
		super.onResume()
		if (pendingReload) {
			fetchUser(true)
		}
	}

	override fun onPause() {
		super.onPause()
	}

	override fun onNewIntent(intent: Intent?) {

	}

}
