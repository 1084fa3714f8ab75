/*
 * Presents the delivery-company list. It reads the product count, company information, current
 * company id and country code from the launching intent. If no companies are present it closes the
 * screen; otherwise it asks the view to show them. A tap on a company stores its id and redraws,
 * and confirm returns that id as the result and finishes. Both handlers go through the base class
 * click lock, which loadData releases.
 */
package co.valmetro.weply.screen.shop.checkout.shipping.company

import android.content.Context
import android.content.Intent

import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.ShippingCompanyInformation

import display.DisplayType
import interactor.SelectDeliveryInteractor
import mvp.MvpActivity
import selectdelivery.SelectDeliveryPresenterContract
import selectdelivery.SelectDeliveryViewContract

class SelectDeliveryPresenter(activity: MvpActivity, delegate: SelectDeliveryInteractor) : BaseExceptionPresenter<SelectDeliveryViewContract, Any>(activity, delegate), SelectDeliveryPresenterContract {

    private var productCount: Int = 0
    private var shippingCompanyInformation: ShippingCompanyInformation? = null
    private var selectedDeliveryCompanyId: Long = 0
    private var countryCode: String? = null

    override fun isLoginRequired(): Boolean = false

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        var isValidData = false

        intent?.let {
            productCount = it.getIntExtra("productCount", 0)
            shippingCompanyInformation = it.getParcelableExtra("shippingCompanyInformation")
            selectedDeliveryCompanyId = it.getLongExtra("selectedDeliveryCompanyId", 0)
            countryCode = it.getStringExtra("countryCode")

            // Only a non-empty company list counts as valid. A missing intent, missing information
            // or an empty list all leave this false, while missing count or id extras fall back to
            // 0.
            isValidData = shippingCompanyInformation?.shippingCompanyList?.isNotEmpty() == true
        }
        if (!isValidData) {
            finishActivity()
            return
        }

        shippingCompanyInformation?.let {
            getPresenterView().showShippingCompanies(productCount, it, selectedDeliveryCompanyId, countryCode, DisplayType.DELIVERY)
        }
        // Cleared so that onStart and onResume do not redraw again right after this first display.
        exitRequested = false
    }

    override fun onPause() {}

    override fun onConfirmClick() {
        // When isClickLocked reports true, the tap is ignored.
        if (isClickLocked()) { return }

        val intent = Intent().apply {
            // Only the id travels back. If no company was tapped, it is the id that came in, or 0.
            putExtra("selectedDeliveryCompanyId", selectedDeliveryCompanyId)
        }
        setResultIntent(intent)
        finishActivity()
    }

    override fun onDeliveryCompanySelected(company: ShippingCompanyInformation.ShippingCompany) {
        if (isClickLocked()) { return }

        // Redrawing through loadData also calls releaseLock, so the next tap is handled.
        selectedDeliveryCompanyId = company.deliveryCompanyId
        loadData()
    }

    override fun onNewIntent(intent: Intent?) {}

    /**
     * Casts the activity's binding view to the view contract; a view of any other type throws
     * ClassCastException here.
     */
    private fun getPresenterView() = activity.getBindingView() as SelectDeliveryViewContract

    /** Shows the companies again with the one now chosen checked, and lets go of the lock. */
    private fun loadData() {
        shippingCompanyInformation?.let {
            getPresenterView().showShippingCompanies(productCount, it, selectedDeliveryCompanyId, countryCode, DisplayType.DELIVERY)
        }
        releaseLock()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        loadData()
    }

    /**
     * The flag is checked once outside the lock and again inside synchronized(this), so onStart
     * and onResume cannot both redraw. The lock is set before loadData, which releases it.
     */
    override fun onStart() {
        if (exitRequested) {
            synchronized(this) {
                if (!isProcessing() && exitRequested) {
                    exitRequested = false
                    setLocked(true)
                    loadData()
                }
            }
        }
    }

    /**
     * This is the same guarded redraw as onStart. Whichever of the two runs first clears
     * exitRequested, so the other one skips.
     */
    override fun onResume() {
        if (exitRequested) {
            synchronized(this) {
                if (!isProcessing() && exitRequested) {
                    exitRequested = false
                    setLocked(true)
                    loadData()
                }
            }
        }
    }
}
