/*
 * Drives the membership-check screen. It reads the artist id from the launching intent and
 * requests the membership status for that id. When the user opens the partner app or retries, it
 * sends a follow-up pending-membership request. Results pass through mapper and handler objects
 * that each receive this presenter. The isResume flag, set by initFromIntent, allows one status
 * request, and the pendingCheck flag makes each follow-up request fire once per user action.
 */
package co.valmetro.weply.screen.common.membership.check

import android.content.Context
import android.content.Intent
import android.net.Uri

import app.core.base.BaseMvpActivity
import app.core.shop.screen.common.membership.check.CheckMembershipAnalytics
import app.core.shop.screen.common.membership.check.CheckMembershipContract
import app.core.shop.screen.common.membership.check.CheckMembershipDomain
import app.core.shop.screen.common.membership.check.CheckMembershipInteractor
import app.core.shop.screen.common.membership.check.CheckMembershipRepository
import app.core.shop.screen.common.membership.check.CheckMembershipView
import app.core.shop.screen.common.membership.check.MembershipErrorHandler
import app.core.shop.screen.common.membership.check.MembershipFailureHandler
import app.core.shop.screen.common.membership.check.MembershipLoadingHandler
import app.core.shop.screen.common.membership.check.MembershipResponseMapper
import app.core.shop.screen.common.membership.check.MembershipSuccessHandler
import app.core.shop.util.PackageUtils

import co.valmetro.weply.base.BaseExceptionPresenter

import e.c.a.a.b_2

import java.net.URLEncoder

class CheckMembershipPresenter(
    activity: BaseMvpActivity<CheckMembershipContract, CheckMembershipView>,
    domainInterface: CheckMembershipDomain
) : BaseExceptionPresenter<CheckMembershipView, CheckMembershipDomain>(
    activity,
    domainInterface
),
    CheckMembershipContract {
    /**
     * Stays 0 when the intent or its extra is missing, and initFromIntent treats that as invalid.
     */
    private var artistId: Long = 0
    private var account: String? = null
    /**
     * Set by openEvleraApp and onRetry, and cleared by requestPendingMembership before it sends a
     * request.
     */
    private var pendingCheck: Boolean = false

    init {
        CheckMembershipAnalytics()
    }

    override fun initFromIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            artistId = intent.getLongExtra("artistId", 0)
        }
        // A zero or negative id closes the screen without setting isResume, so no status request
        // is made.
        if (artistId <= 0) {
            finish()
            return
        }

        // Allows the single status request that the next onStart or onResume will send.
        setResume(true)
    }

    @Synchronized
    fun requestMembership(canRepeat: Boolean) {
        // Returns while another action runs or once the request has been made. Because isResume is
        // cleared next, only the first of onStart and onResume sends a request when both fire.
        if (isDoing() || !isResume) {
            return
        }
        setResume(false)

        // Show loading
        showLoading(canRepeat)

        // The subscription is registered with addDisposable. The response passes through
        // MembershipResponseMapper and then to the loading and failure handlers, each built with
        // this presenter.
        addDisposable((domain as CheckMembershipInteractor)
            .dataSource
            .checkMembership(artistId)
            .a(b_2.a())
            .a(MembershipResponseMapper(this))
            .a(MembershipLoadingHandler(this), MembershipFailureHandler(this)))
    }

    override fun onResultIntent(intent: Intent?) {

    }

    override fun onResume() {
        if (!isResume) {
            return
        }
        requestMembership(true)
    }

    override fun onStart() {
        if (!isResume) {
            return
        }
        requestMembership(true)
    }

    override fun onPause() {

    }

    override fun openEvleraApp() {
        if (isActionLocked()) {
            return
        }

        // Open message scheme
        var isMessageOK = false
        // If the partner app's package is not installed, or if launching it throws, the store page
        // for that package opens instead.
        if (PackageUtils.isInstalled(context, "co.valmetro.evlera")) {
            try {
                // A null account is encoded as an empty string.
                val encodedAccount: String = URLEncoder.encode(account.orEmpty())
                val intent = Intent(Intent.ACTION_VIEW,
                                    Uri.parse("partnerapp://partner.example?action=checkAccount&account=$encodedAccount"))
                intent.flags
                startActivity(intent)
                isMessageOK = true
            } catch (exception: Exception) {
                isMessageOK = false
            }
        }
        if (!isMessageOK) {
            PackageUtils.openStore(context, "co.valmetro.evlera", true)
        }

        // Check
        pendingCheck = true
        requestPendingMembership()
    }

    override fun requestPendingMembership(): Boolean {
        // Check pending
        if (pendingCheck) {
            // Pending
            pendingCheck = false

            addDisposable((view as CheckMembershipRepository)
                .pendingMembership()
                .a(b_2.a())
                .a(MembershipSuccessHandler(this), MembershipErrorHandler(this)))
            // True means a pending request was started, and false means none was pending.
            return true
        }
        return false
    }

    /**
     * Ignored while an action is locked, the same as openEvleraApp.
     */
    override fun onRetry() {
        if (isActionLocked()) {
            return
        }

        // Pending request
        pendingCheck = true
        requestPendingMembership()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request and result codes are not checked, so every result goes to
        // handleActivityResult.
        handleActivityResult()
    }

}
