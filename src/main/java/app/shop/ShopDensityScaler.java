/*
 * Sets the smooth-scroll speed per pixel as a fixed constant divided by the screen's density, so
 * denser screens give smaller values.
 */
package app.shop;

import android.content.Context;
import android.util.DisplayMetrics;
import app.ui.list.ScalableSmoothScroller;

public final class ShopDensityScaler extends ScalableSmoothScroller {
    /**
     * Numerator of the speed: 125 / 480 dpi ≈ 0.26, and 125 / 160 dpi ≈ 0.78.
     */
    public final float baseDensity = 125.0F;

    public ShopDensityScaler(Context context) {
        super(context);
    }

    // Scroll speed scaled by the screen density; 0 when no metrics are given.
    @Override
    public final float speedPerPixel(DisplayMetrics displayMetrics) {
        float speed = 0.0f;
        if (displayMetrics != null) {
            speed = this.baseDensity / ((float) displayMetrics.densityDpi);
        }
        return speed;
    }
}
