/*
 * Implements ShopAdapterBinding by holding only a ShopDataFragment reference.
 */
package app.shop;

import app.shop2.ShopAdapterBinding;

/**
 * Adds no behavior beyond keeping the fragment it was built with.
 */
public final class ShopAdapterBinder implements ShopAdapterBinding {
    public final ShopDataFragment viewModel;

    public ShopAdapterBinder(ShopDataFragment shopDataFragment) {
        this.viewModel = shopDataFragment;
    }
}
