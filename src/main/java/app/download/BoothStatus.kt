package app.download

/** The state of a pickup booth that a pickup guide reports; NONE when it sends none. */
enum class BoothStatus(@JvmField val textResId: Int, @JvmField val backgroundResId: Int) {
    NONE(0, 0),
    OPEN(co.valmetro.weply.R.string.booth_status_open, co.valmetro.weply.R.drawable.shape_rectangle_solid_goodgreen_r2),
    CROWDED(co.valmetro.weply.R.string.booth_status_crowded, co.valmetro.weply.R.drawable.shape_rectangle_solid_uisadsolid_r2),
    CLOSED(co.valmetro.weply.R.string.booth_status_closed, co.valmetro.weply.R.drawable.shape_rectangle_solid_gray400_r2)
}
