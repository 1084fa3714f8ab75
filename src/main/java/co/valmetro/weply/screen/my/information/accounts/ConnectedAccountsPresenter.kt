/*
 * Links and unlinks Twitter, Google and Apple accounts. openAccount starts the matching sign-in
 * screen for result. onActivityResult reads the returned id and tokens, and connectAccount sends
 * them to the model. Disconnecting only happens after the user confirms in a dialog. The account
 * list loads when pendingReload is set, which init does, so the first onStart fetches it. Every
 * request is observed on the main thread, handled by handleResponse or handleError, and cancelled
 * by disposeAll in onDestroy.
 */
package co.valmetro.weply.screen.my.information.accounts

import android.app.Activity
import android.content.Context
import android.content.Intent

import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.screen.my.sign.social.AppleAccountActivity
import co.valmetro.weply.screen.my.sign.social.GoogleAccountActivity
import co.valmetro.weply.screen.my.sign.social.TwitterAccountActivity

import connectedaccounts.ConnectedAccountsModel
import connectedaccounts.ConnectedAccountsModelImpl
import connectedaccounts.ConnectedAccountsPresenterContract
import connectedaccounts.ConnectedAccountsView
import dialog.Dialog

import io.reactivex.android.schedulers.AndroidSchedulers

import mvp.BaseActivity
import social.SocialType

class ConnectedAccountsPresenter(activity: BaseActivity, model: ConnectedAccountsModelImpl)
	: BaseExceptionPresenter<ConnectedAccountsView, ConnectedAccountsModel>(activity, model), ConnectedAccountsPresenterContract {

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Cleared before any branch, so cancelled or unknown results also reset pending state.
		clearPending()
		when (requestCode) {
			// Twitter needs both a non-blank token and a non-blank id; otherwise nothing is sent
			// and no loading is shown.
			10000 -> {
				if (resultCode == Activity.RESULT_OK && data != null) {
					val id = data.getStringExtra("id")
					val socialType = SocialType.TWITTER
					val accessToken = data.getStringExtra("token")
					val accessTokenSecret = data.getStringExtra("tokenSecret")
					if (accessToken.isNullOrBlank()) { return }
					if (id.isNullOrBlank()) { return }
					connectAccount(socialType, id, accessToken, accessTokenSecret)
				}
			}
			10001 -> {
				if (resultCode == Activity.RESULT_OK && data != null) {
					// For Google only the token is required; a missing id is sent as an empty
					// string.
					val id = data.getStringExtra("id") ?: ""
					val socialType = SocialType.GOOGLE
					val accessToken = data.getStringExtra("token")
					val accessTokenSecret = data.getStringExtra("tokenSecret")
					if (accessToken.isNullOrBlank()) {
						return
					}
					connectAccount(socialType, id, accessToken, accessTokenSecret)
				}
			}
			10002 -> {
				if (resultCode == Activity.RESULT_OK && data != null) {
					val id = data.getStringExtra("id") ?: ""
					val socialType = SocialType.APPLE
					val accessToken = data.getStringExtra("token")
					// Apple returns its secret under "secret", not under the "tokenSecret" key the
					// other two branches read.
					val accessTokenSecret = data.getStringExtra("secret")
					if (accessToken.isNullOrBlank()) {
						return
					}
					connectAccount(socialType, id, accessToken, accessTokenSecret)
				}
			}
		}
	}

	/**
	 * The model receives the enum constant's name as the type string, for example "GOOGLE";
	 * loading is shown before the request is subscribed.
	 */
	fun connectAccount(socialType: SocialType, id: String, accessToken: String?, accessTokenSecret: String?) {
		showLoading(true)

		val request = model.connect(type = socialType.name, userId = id, accessToken = accessToken, accessTokenSecret = accessTokenSecret)
			.observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
				handleResponse(response)
			}, { throwable ->
				handleError(throwable)
			})

		addDisposable(request)
	}

	/**
	 * These request codes must match the branches in onActivityResult, or the returned tokens are
	 * ignored.
	 */
	override fun openAccount(socialType: SocialType) {
		if (isBusy()) return
		when (socialType) {
			SocialType.TWITTER -> startActivityForResult(Intent(activityContext(), TwitterAccountActivity::class.java), 10000)
			SocialType.GOOGLE -> startActivityForResult(Intent(activityContext(), GoogleAccountActivity::class.java), 10001)
			SocialType.APPLE -> startActivityForResult(Intent(activityContext(), AppleAccountActivity::class.java), 10002)
		}
	}

	override fun confirmDisconnect(socialType: SocialType) {
		if (isBusy()) return

		// The disconnect request starts only from the positive button; the negative button has no
		// callback here.
		view().show(title = null,
			message = stringRes(R.string.t_disconnect_account),
			positiveText = stringRes(R.string.t_disconnect),
			positiveCallback = object : Dialog.OnClickListener {
				override fun onClick(dialog: Dialog) {
					showLoading(true)

					val request = model.disconnect(type = socialType.name).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
						handleResponse(response)
					}, { throwable ->
						handleError(throwable)
					})

					addDisposable(request)
				}
			},
			negativeText = stringRes(R.string.t_social_account_cancel))

		// This runs right after the dialog is shown, before the user makes a choice.
		clearPending()
	}

	/**
	 * Skips the fetch while a request runs or no reload is pending. Clearing the flag under the
	 * lock means the onStart and onResume calls start at most one load.
	 */
	@Synchronized
	fun fetchConnectedAccounts(silent: Boolean) {
		if (isRunning()) {
			return
		} else if (!pendingReload) {
			return
		} else {
			pendingReload = false
			showLoading(true)
		}

		val request = model.loadConnectedAccounts().observeOn(AndroidSchedulers.mainThread()).subscribe({ account ->
			handleResponse(account)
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
		// Set so the first onStart loads the list; the onResume that follows finds the flag
		// already cleared.
		pendingReload = true
	}

	override fun isTracked(): Boolean = false

	override fun onStart() {
		super.onStart()
		if (pendingReload) {
			fetchConnectedAccounts(true)
		}
	}

	override fun onResume() {
		super.onResume()
		if (pendingReload) {
			fetchConnectedAccounts(true)
		}
	}

	override fun onPause() {
		super.onPause()
	}

	override fun onNewIntent(intent: Intent?) {

	}

}
