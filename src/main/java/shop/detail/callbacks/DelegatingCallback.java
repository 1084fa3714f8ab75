/*
 * Holds a ShopDetailDialogView as its target while implementing DefaultInformationListener and
 * ShopListener; it declares no methods of its own.
 */
package shop.detail.callbacks;

import app.artist.shop.ShopListener;
import shop.views.DefaultInformationListener;

public final class DelegatingCallback implements DefaultInformationListener, ShopListener {
    public final ShopDetailDialogView target;

    public DelegatingCallback(ShopDetailDialogView shopDetailDialogView) {
        this.target = shopDetailDialogView;
    }
}
