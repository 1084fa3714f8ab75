/*
 * Watches one LiveData value, chosen by state: 0 is the language, 1 the artist, 2 the artist shop,
 * and anything else the currency. A non-null value enables the bottom button, and a null value
 * changes nothing. Choosing an artist clears the shop and the currency, and choosing a shop clears
 * the currency, so later choices have to be made again after an earlier one changes.
 */
package app.servicesetting

import androidx.lifecycle.Observer
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.servicesetting.ServiceSettingPresenter
import app.language2.EvleraLanguage
import currency.CurrencyType
import app.databinding.ProgressPagerBinding

class ServiceSettingObserver(private val presenter: ServiceSettingPresenter, private val state: Int) : Observer<Any?> {
    override fun onChanged(dummy: Any?) {
        when (state) {
            0 -> {
                val result = dummy as EvleraLanguage?
                result?.let {
                    val binding = (presenter.activity.getBindingView() as ServiceSettingActivity).binding as ProgressPagerBinding
                    binding.button.isEnabled = true
                }
            }

            1 -> {
                val result = dummy as Artist?
                result?.let {
                    // An artist with id 0 neither clears the later choices nor enables the button.
                    if (it.id != 0L) {
                        presenter.viewModel.artistShop.value = null
                        presenter.viewModel.defaultCurrencyType.value = null

                        val binding = (presenter.activity.getBindingView() as ServiceSettingActivity).binding as ProgressPagerBinding
                        binding.button.isEnabled = true
                    }
                }
            }

            2 -> {
                val result = dummy as ArtistShop?
                result?.let {
                    // Only the currency is cleared here; the chosen artist stays as it is.
                    presenter.viewModel.defaultCurrencyType.value = null

                    val binding = (presenter.activity.getBindingView() as ServiceSettingActivity).binding as ProgressPagerBinding
                    binding.button.isEnabled = true
                }
            }
            else -> {
                val result = dummy as CurrencyType?
                result?.let {
                    val binding = (presenter.activity.getBindingView() as ServiceSettingActivity).binding as ProgressPagerBinding
                    binding.button.isEnabled = true
                }
            }
        }
    }
}
