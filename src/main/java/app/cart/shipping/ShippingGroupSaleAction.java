package app.cart.shipping;

import co.valmetro.weply.entity.ShippingGroup;

import currency.CurrencyType;

/**
 * Quantity listener for one sale row. QuantityTextWatcher casts to this class and uses sale,
 * shippingGroupView and currencyType to store quantities and reprice.
 */
public final class ShippingGroupSaleAction implements QuantityListener {
    public final ShippingGroupView shippingGroupView;
    public final ShippingGroup.Sale sale;
    public final ShippingGroupSaleView saleView;
    public final CurrencyType currencyType;

    public ShippingGroupSaleAction(ShippingGroupView shippingGroupView, ShippingGroup.Sale sale, ShippingGroupSaleView shippingGroupSaleView, CurrencyType currencyType) {
        this.shippingGroupView = shippingGroupView;
        this.sale = sale;
        this.saleView = shippingGroupSaleView;
        this.currencyType = currencyType;
    }
}
