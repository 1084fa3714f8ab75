package app.servicesetting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.language2.EvleraLanguage
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import currency.CurrencyType

/**
 * The wizard's state, shared by its activity and its pages (one per activity): the step shown
 * and the choices made so far. The pages know each value under a second name.
 */
class CurrencyViewModel : ViewModel() {
    val step = MutableLiveData<SelectionState>()
    val selectedLanguage = MutableLiveData<EvleraLanguage?>()
    val selectedArtist = MutableLiveData<Artist?>()
    val selectedArtistShop = MutableLiveData<ArtistShop?>()
    val selectedCurrency = MutableLiveData<CurrencyType?>()

    val selection get() = step
    val language get() = selectedLanguage
    val artist get() = selectedArtist
    val artistShop get() = selectedArtistShop
    val selectedShop get() = selectedArtistShop
    val defaultCurrencyType get() = selectedCurrency
}
