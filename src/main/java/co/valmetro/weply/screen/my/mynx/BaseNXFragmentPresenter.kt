package co.valmetro.weply.screen.my.mynx

import android.content.Context
import android.os.Bundle
import app.artist.ArtistShopContract
import app.artist.ArtistShopRepository
import app.base.BaseFragment2
import co.valmetro.weply.base.BaseExceptionFragmentPresenter

/**
 * Abstract base class for NX tab fragment presenters.
 * Holds the [position] passed in the fragment's arguments.
 */
abstract class BaseNXFragmentPresenter<T1 : ArtistShopContract, T2 : ArtistShopRepository>(
    fragment: BaseFragment2<*, *>,
    domainInterface: ArtistShopRepository,
) : BaseExceptionFragmentPresenter<T1, T2>(fragment, domainInterface) {
    /**
     * Zero-based index of this fragment within the NX pager, or -1 if unknown.
     */
    @JvmField
    var position: Int = -1

    override fun onInit(context: Context, bundle: Bundle?) {
        // A bundle without a "position" key yields 0 from getInt, so -1 is kept only when no
        // bundle is passed at all.
        position = if (bundle != null) {
            bundle.getInt("position")
        } else {
            -1
        }
    }
}
