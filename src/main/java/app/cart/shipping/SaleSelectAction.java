/*
 * Ties a shipping group's membership view to its ShippingGroupView. A check change refreshes the
 * group's select-all indicator and total, then reports the sales. A click opens the sale, and a
 * delete asks for all of its sales to be removed. The listener is read from the group view on each
 * call, so a listener set later is still reached.
 */
package app.cart.shipping;

import co.valmetro.weply.entity.ShippingGroup;

import currency.CurrencyType;

import java.util.List;

public final class SaleSelectAction implements GroupSaleViewListener {
    public final ShippingGroupView shippingGroupView;
    public final CurrencyType currencyType;
    /**
     * The sales reported when the check changes and sent together when delete is clicked.
     */
    public final List sales;
    public final ShippingGroup.Sale sale;
    /**
     * Copied from the constructor's checked argument; it gates whether a click opens the sale.
     */
    public final boolean checked;

    public SaleSelectAction(CurrencyType currencyType, ShippingGroup.Sale sale, ShippingGroupView shippingGroupView, List sales, boolean checked) {
        this.shippingGroupView = shippingGroupView;
        this.currencyType = currencyType;
        this.sales = sales;
        this.sale = sale;
        this.checked = checked;
    }

    /**
     * The order matters. The select-all indicator is recomputed from isAllChecked and the total is
     * redone before the listener hears of the change, so the listener sees the group already
     * updated.
     */
    @Override // app.cart.shipping.GroupSaleViewListener
    public final void onCheckChanged(boolean isChecked) {
        ShippingGroupView shippingGroupView = this.shippingGroupView;
        shippingGroupView.binding.selectAllTextView.setSelected(ShippingGroupView.isAllChecked(shippingGroupView));
        ShippingGroupView.refreshTotal(shippingGroupView, this.currencyType);
        ShippingGroupListener2 listener = shippingGroupView.getListener();
        // The listener is assumed to be a ShippingGroupListener.
        if (listener != null) {
            ((ShippingGroupListener) listener).onSalesChecked(this.sales, isChecked);
        }
    }

    /** The membership's image or sale area opens the sale, while its group can be ordered. */
    @Override
    public final void onGroupSaleClicked(ShippingGroupMembershipView view) {
        ShippingGroupListener2 listener = shippingGroupView.getListener();
        // With no listener, or when the constructor's flag was false, the click is ignored.
        if (listener != null && checked) {
            listener.onImageClicked(sale);
        }
    }

    /** The membership's delete control asks the cart to delete its sales. */
    @Override
    public final void onGroupSaleDeleteClicked(ShippingGroupMembershipView view) {
        ShippingGroupListener2 listener = shippingGroupView.getListener();
        if (listener != null) {
            // The whole sales list is sent with the membership view, not just the single sale.
            listener.onDeleteSaleClicked(view, sales);
        }
    }
}
