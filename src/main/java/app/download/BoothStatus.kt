package app.download

import co.valmetro.weply.R

/**
 * The state of a pickup booth that a pickup guide reports; NONE when it sends none. The shop
 * home's floating banner shows the state's icon.
 */
enum class BoothStatus(val iconResId: Int) {
    NONE(0),
    OPEN(R.drawable.shop_booth_open),
    CROWDED(R.drawable.shop_booth_crowded),
    CLOSED(R.drawable.shop_booth_closed)
}
