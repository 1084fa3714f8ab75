/*
 * Backs the edit-name screen. init fills the view with the first and last name from the launch
 * intent, using empty strings for missing ones. saveName sends the entered names through the model
 * on a subscription that onDestroy disposes.
 */
package co.valmetro.weply.screen.my.information.name

import android.content.Context
import android.content.Intent

import co.valmetro.weply.base.BaseExceptionPresenter
import config.AppConfig

import editname.EditNameModel
import editname.EditNameModelImpl
import editname.EditNamePresenterContract
import editname.EditNameView

import io.reactivex.android.schedulers.AndroidSchedulers

import mvp.BaseActivity

class EditNamePresenter(activity: BaseActivity, model: EditNameModelImpl)
	: BaseExceptionPresenter<EditNameView, EditNameModel>(activity, model), EditNamePresenterContract {

	var firstName: String = ""
	var lastName: String = ""

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		clearPending()
	}

	override fun saveName(firstName: String, lastName: String) {
		if (isBusy()) return

		// Saves the names the view passes in, not the firstName and lastName fields, which keep
		// the launch values.
		val request = model.saveName(firstName, lastName).observeOn(AndroidSchedulers.mainThread()).subscribe({ user ->
			handleResponse(user)
		}, { throwable ->
			handleError(throwable)
		})

		addDisposable(request)

	}

	override fun onDestroy() {
		disposeAll()
	}

	override fun init(context: Context, intent: Intent?) {
		super.init(context, intent)

		if (intent != null) {
			firstName = intent.getStringExtra("firstName") ?: ""
			lastName = intent.getStringExtra("lastName") ?: ""
		}

		view().setInitialState(AppConfig.current)
		view().setName(firstName, lastName)

		// Starts false, so the onStart and onResume branches below run only once something else
		// sets the flag.
		pendingReload = false
	}

	override fun isTracked(): Boolean = false

	override fun onStart() {
		super.onStart()
		if (pendingReload) {
			// Rechecked under the presenter's lock, so of onStart and onResume, only the first to
			// arrive clears the flag and shows loading.
			synchronized(this) {
				if (isRunning()) {
					return
				} else if (!pendingReload) {
					return
				} else {
					pendingReload = false
					showLoading(true)
					clearPending()
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		if (pendingReload) {
			synchronized(this) {
				if (isRunning()) {
					return
				} else if (!pendingReload) {
					return
				} else {
					pendingReload = false
					showLoading(true)
					clearPending()
				}
			}
		}
	}

	override fun onPause() {
		super.onPause()
	}

	override fun onNewIntent(intent: Intent?) {

	}

}
