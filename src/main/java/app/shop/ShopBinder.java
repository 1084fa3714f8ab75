/*
 * Implements ShopBinding by holding only a ShopDataFragment reference.
 */
package app.shop;

import app.shop2.ShopBinding;

public final class ShopBinder implements ShopBinding {
    public final ShopDataFragment viewModel;

    public ShopBinder(ShopDataFragment shopDataFragment) {
        this.viewModel = shopDataFragment;
    }
}
