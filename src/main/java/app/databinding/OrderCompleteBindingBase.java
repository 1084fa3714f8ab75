/*
 * Holds the eleven views of the thank-you screen as public final fields, so screen code reads them
 * directly instead of looking them up by id. A subclass finds the views and passes them to the one
 * constructor, which hands the root and binding component to ViewDataBinding and then stores each
 * view in its same-named field. Being abstract, the class leaves the binding work that
 * ViewDataBinding asks of a subclass to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.screen.common.view.CardInformationView;
import co.valmetro.weply.screen.common.view.OrderVoucherView;
import co.valmetro.weply.screen.shop.checkout.view.PaymentAmountView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailPickupInformationView;
import co.valmetro.weply.screen.shop.thankyou.view.OrderDescriptionView;
import co.valmetro.weply.screen.shop.thankyou.view.OrderInformationView;
import co.valmetro.weply.screen.shop.thankyou.view.OrderProductsView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

/**
 * The thank-you screen's binding base (layout activity_thank_you_data): the views
 * OrderCompleteBinding resolves, in the order it passes them.
 */
public abstract class OrderCompleteBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Typed SolidButton although its name ends in TextView, so it is used through that widget's
     * own type.
     */
    public final SolidButton confirmTextView;
    public final LinearLayout informationLayout;
    public final OrderDescriptionView orderDescriptionView;
    public final OrderInformationView orderInformationView;
    public final OrderProductsView orderProductsView;
    public final OrderVoucherView orderVoucherView;
    public final PaymentAmountView paymentAmountView;
    /**
     * The pickup block reuses ShopDetailPickupInformationView from the shop detail package, so any
     * change to that view also shows on this screen.
     */
    public final ShopDetailPickupInformationView pickupInformationView;
    public final ConstraintLayout pickupReserveLayout;
    public final CardInformationView taxDeductibleView;
    public final BeNXToolbarView toolbarView;

    /**
     * Parameters follow the field order. Every field is final, so each is set exactly once here
     * and never replaced; a null passed in stays null for the binding's whole life.
     */
    public OrderCompleteBindingBase(Object bindingComponent, View root, SolidButton confirmTextView,
            LinearLayout informationLayout, OrderDescriptionView orderDescriptionView,
            OrderInformationView orderInformationView, OrderProductsView orderProductsView,
            OrderVoucherView orderVoucherView, PaymentAmountView paymentAmountView,
            ShopDetailPickupInformationView pickupInformationView, ConstraintLayout pickupReserveLayout,
            CardInformationView taxDeductibleView, BeNXToolbarView toolbarView) {
        super(0, root, bindingComponent);
        this.confirmTextView = confirmTextView;
        this.informationLayout = informationLayout;
        this.orderDescriptionView = orderDescriptionView;
        this.orderInformationView = orderInformationView;
        this.orderProductsView = orderProductsView;
        this.orderVoucherView = orderVoucherView;
        this.paymentAmountView = paymentAmountView;
        this.pickupInformationView = pickupInformationView;
        this.pickupReserveLayout = pickupReserveLayout;
        this.taxDeductibleView = taxDeductibleView;
        this.toolbarView = toolbarView;
    }
}
