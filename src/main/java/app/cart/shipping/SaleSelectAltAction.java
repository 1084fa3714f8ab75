/*
 * Handles a check change on a POD sale view inside a shipping group. It refreshes the group's
 * select-all indicator from isAllChecked and recomputes the total in the stored currency. Only
 * after that does it report the sale list and the new state to the group's listener, if one is
 * set.
 */
package app.cart.shipping;

import co.valmetro.weply.entity.ShippingGroup;

import currency.CurrencyType;

import java.util.List;

public final class SaleSelectAltAction implements PodSaleViewListener {
    public final ShippingGroupView shippingGroupView;
    public final CurrencyType currencyType;
    public final List<ShippingGroup.Sale> saleList;
    public final boolean clickable;
    public final ShippingGroup.Sale sale;

    public SaleSelectAltAction(CurrencyType currencyType, ShippingGroup.Sale sale, ShippingGroupView shippingGroupView, List sales, boolean checked) {
        this.shippingGroupView = shippingGroupView;
        this.currencyType = currencyType;
        this.saleList = sales;
        // Takes the constructor's checked argument under the name clickable.
        this.clickable = checked;
        this.sale = sale;
    }

    @Override // app.cart.shipping.PodSaleViewListener
    public final void onCheckChanged(boolean isChecked) {
        // Same order as the membership action: the indicator and total are updated first, and the
        // listener is notified last.
        ShippingGroupView shippingGroupView = this.shippingGroupView;
        shippingGroupView.binding.selectAllTextView.setSelected(ShippingGroupView.isAllChecked(shippingGroupView));
        ShippingGroupView.refreshTotal(shippingGroupView, this.currencyType);
        ShippingGroupListener2 listener = shippingGroupView.getListener();
        if (listener != null) {
            ((ShippingGroupListener) listener).onSalesChecked(this.saleList, isChecked);
        }
    }
}
