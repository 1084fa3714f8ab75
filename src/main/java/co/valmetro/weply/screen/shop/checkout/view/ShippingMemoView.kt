/*
 * A checkout view that lets the user pick a shipping memo from a dropdown and shows a manual text
 * input for the direct-input choice. The constructor inflates the layout, resolves each child by
 * id, builds the binding, sizes the dropdown, anchors it to the request text view and attaches
 * click, layout, popup, text and focus listeners that all receive this view. updateMemoList fills
 * the dropdown, then picks a default by code or falls back to "none". Every selection goes through
 * setSelectedShippingMemoInfo, which updates the label and input and, when a listener is set,
 * copies the choice into the presenter.
 */
package co.valmetro.weply.screen.shop.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.ViewLookup
import app.checkout.GlobalLayoutListener
import app.checkout.ShippingMemoListener
import app.checkout.ShippingMemoPopupListener
import app.billing.register.FocusChangeListener
import app.order.click.ClickDispatcher
import app.shop.checkout.CheckoutListenerA
import app.elsalin.ShopCurrencyPrefs
import app.text.ManualEditTextWatcher
import app.util.DisplayUtils
import format.ViewUtils
import co.valmetro.weply.R
import co.valmetro.weply.entity.ShippingCompanyInformation.ShippingMemoInfo
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.evlera.widget.BeNXEditText
import co.valmetro.evlera.widget.BeNXTextView
import ui.spinner.DropdownConfig
import viewbinding.ShippingMemoBinding as ItemBinding

class ShippingMemoView : FrameLayout {
    private val binding: ItemBinding
    val memoDropdown: DropdownConfig
    var listener: ShippingMemoListener? = null

    /**
     * Exposed as a plain field to Java callers; it can hold the "none" entry even though the
     * presenter is given null for it.
     */
    @JvmField
    var selectedShippingMemoInfo: ShippingMemoInfo? = null

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.view_shop_checkout_shipping_memo, this, false)
        addView(root)
        // A missing child view fails with the resource name of its id
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val countTextView = ViewLookup.findChildView(root, R.id.countTextView) as BeNXTextView?
            ?: throw missingView(R.id.countTextView)
        val manualEditText = ViewLookup.findChildView(root, R.id.manualEditText) as BeNXEditText?
            ?: throw missingView(R.id.manualEditText)
        val manualInputLayout = ViewLookup.findChildView(root, R.id.manualInputLayout) as ConstraintLayout?
            ?: throw missingView(R.id.manualInputLayout)
        val shippingRequestLabel = ViewLookup.findChildView(root, R.id.shippingRequestLabel) as BeNXTextView?
            ?: throw missingView(R.id.shippingRequestLabel)
        val shippingRequestTextView = ViewLookup.findChildView(root, R.id.shippingRequestTextView) as BeNXTextView?
            ?: throw missingView(R.id.shippingRequestTextView)
        binding = ItemBinding(
            root as ConstraintLayout,
            countTextView,
            manualEditText,
            manualInputLayout,
            shippingRequestLabel,
            shippingRequestTextView
        )
        // The popup width is the screen width less the value for 40 dp: for example, 1080 px minus
        // 105 px gives 975.
        val screenWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 40f)
        memoDropdown = DropdownConfig(context, screenWidth)
        shippingRequestTextView.setOnClickListener(ClickDispatcher(this, 26))
        shippingRequestTextView.viewTreeObserver
            .addOnGlobalLayoutListener(GlobalLayoutListener(1, shippingRequestTextView, memoDropdown))
        memoDropdown.popupWindow.value.setAnchorView(shippingRequestTextView)
        memoDropdown.popup =
            ShippingMemoPopupListener(this)
        manualEditText.addTextChangedListener(ManualEditTextWatcher(this, 7))
        manualEditText.onFocusChangeListener = FocusChangeListener(this, 3)
    }

    /**
     * Only callers outside this class go through the companion's selectMemoInfo.
     */
    private fun setSelectedShippingMemoInfo(shippingMemoInfo: ShippingMemoInfo) {
        selectedShippingMemoInfo = shippingMemoInfo
        binding.shippingRequestTextView.text = shippingMemoInfo.getTitle(context)
        // The direct option shows the input prefilled with its message, and any other option hides
        // and empties it; both setText calls also reach the text watcher added in the constructor.
        if (shippingMemoInfo.isDirect()) {
            binding.manualInputLayout.visibility = VISIBLE
            binding.manualEditText.setText(shippingMemoInfo.shippingMemoMsg)
        } else {
            binding.manualInputLayout.visibility = GONE
            binding.manualEditText.setText(null)
        }
        // Nothing is pushed to the presenter until a listener is set, so selections made earlier
        // stay local to this view.
        if (listener != null) {
            var selectShippingMemoInfo: ShippingMemoInfo? = shippingMemoInfo
            // "none" becomes null, so the presenter and the selected shipping company never store
            // the sentinel.
            if (shippingMemoInfo.isNone()) selectShippingMemoInfo = null
            val presenter = (listener as CheckoutListenerA).host.getPresenter() as ShopCheckoutPresenter
            presenter.selectedShippingCompany?.selectedShippingMemoInfo = selectShippingMemoInfo
            presenter.shippingMemoInfo = selectShippingMemoInfo
        }
    }

    fun updateMemoList(shippingMemoInfoList: List<ShippingMemoInfo>, shippingMemoInfo: ShippingMemoInfo?) {
        // An empty list returns at once, leaving the old items and selection untouched.
        if (shippingMemoInfoList.isEmpty()) return
        // The "none" entry always goes last: for example, [A, DIRECT] becomes [A, DIRECT, none].
        val list: List<ShippingMemoInfo> =
            shippingMemoInfoList + listOf(ShippingMemoInfo.none)
        // The stored message is only applied when the caller has not already passed a direct
        // entry; with no prefs or no stored value it becomes an empty string.
        if (shippingMemoInfo == null || !shippingMemoInfo.isDirect()) {
            val directInfo = list.firstOrNull { it.code == "DIRECT" }
            // Prefill the direct-input option with the stored message
            directInfo?.let {
                it.setDirectMessage(ShopCurrencyPrefs.prefs?.getString("145", null) ?: "")
            }
        }
        memoDropdown.adapter.items.clear()
        memoDropdown.adapter.items.addAll(list)
        memoDropdown.adapter.notifyDataSetChanged()
        // When a popup listener exists, the selection is first reset to "none" and the keyboard is
        // hidden, so the presenter sees null before the new default is applied.
        if (memoDropdown.popup != null) {
            selectedShippingMemoInfo = null
            setSelectedShippingMemoInfo(ShippingMemoInfo.none)
            ViewUtils.hideKeyboard(this)
        }
        // The caller's code wins over the stored code under key "144"; if both are null, an item
        // whose code is null would be chosen.
        val defaultShippingMemoCode = shippingMemoInfo?.code ?: ShopCurrencyPrefs.prefs?.getString("144", null)
        val selectedItem =
            list.firstOrNull { it.code == defaultShippingMemoCode }
        if (selectedItem != null) {
            setSelectedShippingMemoInfo(selectedItem)
        } else {
            // With no match, both stored keys are cleared and committed, then "none" is selected.
            ShopCurrencyPrefs.prefsEditor
                ?.putString("144", null)
                ?.commit()
            ShopCurrencyPrefs.prefsEditor
                ?.putString("145", null)
                ?.commit()
            setSelectedShippingMemoInfo(ShippingMemoInfo.none)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun selectMemoInfo(
            shippingMemoView: ShippingMemoView,
            shippingMemoInfo: ShippingMemoInfo
        ) {
            shippingMemoView.setSelectedShippingMemoInfo(shippingMemoInfo)
        }
    }
}
