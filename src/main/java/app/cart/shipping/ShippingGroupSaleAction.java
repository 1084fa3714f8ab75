package app.cart.shipping;

import co.valmetro.weply.entity.ShippingGroup;

import android.view.View;

import currency.CurrencyType;
import format.ViewUtils;

import java.util.Collections;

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

    /** One less, never below the minimum; the sale takes the new quantity before the total is redone. */
    @Override
    public final void onMinusQuantityClicked(ShippingGroupSaleOptionView view) {
        int quantity = Math.max(view.getQuantity() - 1, view.getMinQuantity());
        view.bindQuantityState(view.getMinQuantity(), view.getMaxQuantity(), quantity, false, false);
        sale.setQuantity(view.getQuantity());
        ShippingGroupView.refreshTotal(shippingGroupView, currencyType);
    }

    /** One more, never above the maximum. */
    @Override
    public final void onPlusQuantityClicked(ShippingGroupSaleOptionView view) {
        int quantity = Math.min(view.getQuantity() + 1, view.getMaxQuantity());
        view.bindQuantityState(view.getMinQuantity(), view.getMaxQuantity(), quantity, false, false);
        sale.setQuantity(view.getQuantity());
        ShippingGroupView.refreshTotal(shippingGroupView, currencyType);
    }

    /**
     * A typed quantity above the maximum stores the maximum; the minimum is only enforced once the
     * field has lost focus, as QuantityTextWatcher does. Text equal to the current quantity does
     * nothing, so the view's own setText does not come back here.
     */
    @Override
    public final void onQuantityTextChanged(ShippingGroupSaleOptionView view, int quantity, boolean hasFocus) {
        if (quantity == view.getQuantity()) return;
        if (quantity > view.getMaxQuantity()) {
            quantity = view.getMaxQuantity();
        } else if (!hasFocus && quantity < view.getMinQuantity()) {
            quantity = view.getMinQuantity();
        }
        view.bindQuantityState(view.getMinQuantity(), view.getMaxQuantity(), quantity, false, false);
        sale.setQuantity(quantity);
        ShippingGroupView.refreshTotal(shippingGroupView, currencyType);
    }

    /** The keyboard's done key ends the edit: the field loses focus (which clamps it) and the keyboard goes. */
    @Override
    public final void onQuantityActionEnter(boolean hasFocus) {
        View focused = saleView.findFocus();
        if (hasFocus && focused != null) {
            focused.clearFocus();
            ViewUtils.INSTANCE.hideSoftKeyboard(focused);
        }
    }

    /** An option's delete control asks the cart to delete this sale. */
    @Override
    public final void onDeleteSaleOptionClicked(ShippingGroupSaleOptionView view) {
        ShippingGroupListener2 listener = shippingGroupView.getListener();
        if (listener != null) {
            listener.onDeleteSaleClicked(saleView, Collections.singletonList(sale));
        }
    }
}
