/*
 * Applies a country's TIN rule to the register screen. It releases the lock and replaces the
 * address's TIN with a new one that holds only the abbreviation. If the rule is visible, it shows
 * the TIN field with its localized title, hint and required flag and focuses that field. Otherwise
 * it hides the field and targets the focusable address view for the screen's country. Each focus
 * move is posted through DispatchRunnable 9 after 300 ms.
 */
package shipping.register

import android.view.View
import app.config.AppConfig
import app.databinding.RegisterAddressBinding3
import app.dispatch.DispatchRunnable
import co.valmetro.weply.entity.TINCountryProperty
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingPresenter

class TinCountryHandler2(presenter: RegisterShippingPresenter) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    private val presenter: RegisterShippingPresenter

    init {
        this.presenter = presenter
    }

    override fun invoke(p0: Any?): Any {
        val tinCountryProperty: TINCountryProperty = p0 as TINCountryProperty
        presenter.releaseLock()
        // A new TIN object drops any code entered for the previous country. Only the abbreviation
        // carries over.
        val tin = UserShippingAddress.TIN()
        tin.abbreviation = tinCountryProperty.abbreviation
        presenter.shippingAddress.tin = tin
        val visible = tinCountryProperty.visible
        val activity = presenter.activity
        if (visible) {
            (activity.getBindingView() as RegisterShippingView).setTinVisible(true)
            val view = activity.getBindingView() as RegisterShippingView
            val title = tinCountryProperty.title
            // The title and hint may be null, and a null one is passed on as null instead of being
            // localized.
            val titleLocalized: String? = title?.localize(AppConfig.language)
            val hint = tinCountryProperty.hint
            val hintLocalized: String? = hint?.localize(AppConfig.language)
            // The second argument is always null here.
            view.setTinInfo(titleLocalized, null, hintLocalized, tinCountryProperty.required)
            val tinView = activity.getBindingView() as RegisterShippingView
            (tinView.getBinding() as RegisterAddressBinding3).tinEditText.requestFocus()
            val tinEditText: View = (tinView.getBinding() as RegisterAddressBinding3).tinEditText
            tinEditText.postDelayed(DispatchRunnable(9, tinView, tinEditText), 300)
            return Unit
        }
        (activity.getBindingView() as RegisterShippingView).setTinVisible(false)
        val view = activity.getBindingView() as RegisterShippingView
        val addressView: View? = view.getAddressView(view.countryCode).focusableView()
        // focusableView may return null, and in that case no focus is posted.
        if (addressView != null) {
            addressView.postDelayed(DispatchRunnable(9, view, addressView), 300)
        }
        return Unit
    }
}
