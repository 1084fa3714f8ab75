/*
 * A single TextWatcher that does one of three jobs, chosen by the type given at construction. Type
 * 0 keeps a shipping-group sale option's quantity in step with its text field, then updates the
 * sale and the group total. Type 1 and every other type only re-enable a submit control from the
 * source view's canSubmit. Only afterTextChanged does anything; the other two callbacks are empty.
 */
package app.cart.shipping;

import android.text.Editable;
import android.text.TextWatcher;

import co.valmetro.evlera.widget.BeNXEditText;

import app.databinding.InputFieldBinding;
import app.databinding.SearchInputBaseBinding;
import app.databinding.ShippingGroupSaleOptionBinding;
import exchange.order.state2.ExchangeOrderState2View;
import app.ui.click.ReturnOrderState2View;

public final class QuantityTextWatcher implements TextWatcher {
    /**
     * Picks the branch in afterTextChanged: 0 for the quantity field, 1 for the exchange form, any
     * other value for the return form.
     */
    public final int type;
    /**
     * The object acted on, cast by branch: a ShippingGroupSaleOptionView for 0, an
     * InputFieldBinding for 1, and a SearchInputBaseBinding otherwise.
     */
    public final Object target;
    /**
     * The object read from, cast by branch: the BeNXEditText whose focus decides min-clamping for
     * 0, an ExchangeOrderState2View for 1, and a ReturnOrderState2View otherwise.
     */
    public final Object source;

    public QuantityTextWatcher(int type, Object target, Object source) {
        this.type = type;
        this.target = target;
        this.source = source;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int type = this.type;
        Object source = this.source;
        Object target = this.target;
        switch (type) {
            case 0:
                try {
                    // Null text and a disabled quantity field are both ignored. Empty or
                    // non-numeric text makes parseInt throw, and the catch below handles that
                    // case.
                    if (editable != null && ((ShippingGroupSaleOptionView) target).getBinding().quantityEditText.isEnabled()) {
                        int parseInt = Integer.parseInt(editable.toString());
                        // Text equal to the stored quantity does nothing, so re-applying the same
                        // value does not refresh the total again.
                        if (((ShippingGroupSaleOptionView) target).getQuantity() != parseInt) {
                            ShippingGroupSaleOptionView shippingGroupSaleOptionView = (ShippingGroupSaleOptionView) target;
                            // Clamp to the maximum; the minimum is only enforced once the field has lost focus
                            if (parseInt > shippingGroupSaleOptionView.getMaxQuantity()) {
                                parseInt = shippingGroupSaleOptionView.getMaxQuantity();
                            } else if (!((BeNXEditText) source).hasFocus() && parseInt < shippingGroupSaleOptionView.getMinQuantity()) {
                                parseInt = shippingGroupSaleOptionView.getMinQuantity();
                            }
                            // With max 5 and min 2: typing 9 stores 5. Typing 1 while the field is
                            // focused stores 1, and stores 2 once the field has lost focus.
                            shippingGroupSaleOptionView.setQuantity(parseInt);
                            shippingGroupSaleOptionView.bindQuantityState(shippingGroupSaleOptionView.getMinQuantity(), shippingGroupSaleOptionView.getMaxQuantity(), shippingGroupSaleOptionView.getQuantity(), false, false);
                            // The listener is assumed to be a ShippingGroupSaleAction. The sale
                            // takes the clamped quantity before the group total is recomputed.
                            QuantityListener listener = shippingGroupSaleOptionView.getListener();
                            if (listener != null) {
                                int quantity = shippingGroupSaleOptionView.getQuantity();
                                ShippingGroupSaleAction action = (ShippingGroupSaleAction) listener;
                                action.sale.setQuantity(quantity);
                                ShippingGroupView.refreshTotal(action.shippingGroupView, action.currencyType);
                            }
                        }
                    }
                } catch (Exception unused) {
                    // Any failure, such as empty text after clearing the field, sets the quantity
                    // to 0 and disables both the minus and plus buttons. It also sets the sale to
                    // 0 and recomputes the total, so the total never shows the old amount.
                    ShippingGroupSaleOptionView optionView = (ShippingGroupSaleOptionView) target;
                    optionView.setQuantity(0);
                    ShippingGroupSaleOptionBinding shippingGroupSaleOptionBinding = optionView.getBinding();
                    shippingGroupSaleOptionBinding.minusImageView.setEnabled(false);
                    shippingGroupSaleOptionBinding.plusImageView.setEnabled(false);
                    QuantityListener listener2 = optionView.getListener();
                    if (listener2 != null) {
                        ShippingGroupSaleAction action = (ShippingGroupSaleAction) listener2;
                        action.sale.setQuantity(0);
                        ShippingGroupView.refreshTotal(action.shippingGroupView, action.currencyType);
                    }
                }
                return;
            // Re-checked on every edit, so the confirm button follows whatever canSubmit reports
            // for the current text.
            case 1:
                ((InputFieldBinding) target).confirmButton.setEnabled(((ExchangeOrderState2View) source).canSubmit());
                return;
            // Covers every type other than 0 and 1. The submit button follows canSubmit on the
            // return view.
            default:
                ((SearchInputBaseBinding) target).submitButton.setEnabled(((ReturnOrderState2View) source).canSubmit());
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
