/*
 * Applies an artist picked in the selection dialog and reloads the list.
 */
package app.teldano

import app.dialog.SelectionCallback
import app.dialog.SimpleListDialog
import app.listitem.RadioItem
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.screen.my.mynx.activity.TeldaNoFragmentPresenter

class ArtistSelectListener(private val presenter: TeldaNoFragmentPresenter) : SelectionCallback {
    override fun onItemSelected(dialog: SimpleListDialog, selectedItem: RadioItem, position: Int) {
        // Row 0 clears the artist filter, and row n maps to items[n - 1], so row 3 picks items[2].
        presenter.selectedArtistId = if (position == 0) null else (presenter.items[position - 1] as Artist).id
        presenter.initialized = true
        presenter.refresh(true)
    }
}
