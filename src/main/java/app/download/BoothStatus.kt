package app.download

import co.valmetro.weply.R

/**
 * The state of a pickup booth that a pickup guide reports; NONE when it sends none. The shop
 * home's floating banner shows the state's icon, the sale's pickup block its name on its colour.
 */
enum class BoothStatus(@JvmField val iconResId: Int, @JvmField val textResId: Int, @JvmField val backgroundResId: Int) {
    NONE(0, 0, 0),
    OPEN(R.drawable.shop_booth_open, R.string.booth_status_open, R.drawable.shape_rectangle_solid_goodgreen_r2),
    CROWDED(R.drawable.shop_booth_crowded, R.string.booth_status_crowded, R.drawable.shape_rectangle_solid_uisadsolid_r2),
    CLOSED(R.drawable.shop_booth_closed, R.string.booth_status_closed, R.drawable.shape_rectangle_solid_gray400_r2)
}
