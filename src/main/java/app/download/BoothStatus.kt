package app.download

import co.valmetro.weply.R

/**
 * The state of a pickup booth that a pickup guide reports; NONE when it sends none. The shop
 * home's floating banner shows the state's icon, the sale's pickup block its name on its colour.
 */
enum class BoothStatus(val iconResId: Int, val textResId: Int, val backgroundResId: Int) {
    NONE(0, 0, 0),
    OPEN(R.drawable.shop_booth_open, R.string.shop_booth_open, R.drawable.shop_booth_open_label),
    CROWDED(R.drawable.shop_booth_crowded, R.string.shop_booth_crowded, R.drawable.shop_booth_crowded_label),
    CLOSED(R.drawable.shop_booth_closed, R.string.shop_booth_closed, R.drawable.shop_booth_closed_label)
}
