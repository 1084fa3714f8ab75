/*
 * Holds direct references to the views of the checkout screen, so callers reach each section
 * without looking views up by id. A concrete subclass builds the views from a layout and passes
 * them to the constructor, which stores each one in a final public field. The base ViewDataBinding
 * keeps the root view and the binding component. Every field is marked non-null, so the subclass
 * must hand in a view for every parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.screen.shop.checkout.view.BillingAddressView;
import co.valmetro.weply.screen.shop.checkout.view.CashView;
import co.valmetro.weply.screen.shop.checkout.view.CautionNAgreeView;
import co.valmetro.weply.screen.shop.checkout.view.MembershipView;
import co.valmetro.weply.screen.shop.checkout.view.OrderProductsView;
import co.valmetro.weply.screen.shop.checkout.view.PaymentAmountView;
import co.valmetro.weply.screen.shop.checkout.view.PaymentTypeView;
import co.valmetro.weply.screen.shop.checkout.view.ShippingAddressView;
import co.valmetro.weply.screen.shop.checkout.view.ShippingCompanyView;
import co.valmetro.weply.screen.shop.checkout.view.ShippingMemoView;
import co.valmetro.weply.screen.shop.checkout.view.ShippingPickupView;
import co.valmetro.weply.screen.shop.checkout.view.SyvaZaView;
import co.valmetro.weply.screen.shop.checkout.view.VerifyPhoneNumberView;
import co.valmetro.evlera.widget.BeNXToolbarView;

/**
 * Abstract, so it cannot be built directly. A subclass supplies executeBindings and the other
 * abstract ViewDataBinding members.
 */
public abstract class CheckoutBinding extends ViewDataBinding {

  @NonNull
  public final BillingAddressView billingAddressView;

  @NonNull
  public final CashView cashView;

  @NonNull
  public final CautionNAgreeView cautionAgreeView;

  /**
   * cashLayout and pointLayout are plain LinearLayout containers that sit beside the typed section
   * views.
   */
  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MembershipView membershipView;

  @NonNull
  public final OrderProductsView orderProductsView;

  @NonNull
  public final PaymentAmountView paymentAmountView;

  @NonNull
  public final PaymentTypeView paymentTypeView;

  @NonNull
  public final LinearLayout pointLayout;

  /**
   * A NestedScrollView, kept as a field in its own right next to the root ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShippingAddressView shippingAddressView;

  @NonNull
  public final ShippingCompanyView shippingCompanyView;

  @NonNull
  public final ShippingMemoView shippingMemoView;

  @NonNull
  public final ShippingPickupView shippingPickupView;

  @NonNull
  public final SyvaZaView syvaZaView;

  @NonNull
  public final BeNXToolbarView toolbarView;

  @NonNull
  public final VerifyPhoneNumberView verifyPhoneNumberView;

  /**
   * Each parameter is stored into the field of the same name. Callers must therefore pass views in
   * exactly this order, billing address first and phone verification last, because swapping two
   * views of the same type would not fail.
   */
  public CheckoutBinding(Object _bindingComponent, View _root, BillingAddressView billingAddressView,
      CashView cashView, CautionNAgreeView cautionAgreeView, LinearLayout cashLayout,
      ConstraintLayout rootLayout, MembershipView membershipView,
      OrderProductsView orderProductsView, PaymentAmountView paymentAmountView,
      PaymentTypeView paymentTypeView, LinearLayout pointLayout, NestedScrollView scrollView,
      ShippingAddressView shippingAddressView, ShippingCompanyView shippingCompanyView,
      ShippingMemoView shippingMemoView, ShippingPickupView shippingPickupView,
      SyvaZaView syvaZaView, BeNXToolbarView toolbarView,
      VerifyPhoneNumberView verifyPhoneNumberView) {
    // Java requires this call before any field assignment. It hands the root view and the binding
    // component to ViewDataBinding.
    super(0, _root, _bindingComponent);
    this.billingAddressView = billingAddressView;
    this.cashView = cashView;
    this.cautionAgreeView = cautionAgreeView;
    this.cashLayout = cashLayout;
    this.rootLayout = rootLayout;
    this.membershipView = membershipView;
    this.orderProductsView = orderProductsView;
    this.paymentAmountView = paymentAmountView;
    this.paymentTypeView = paymentTypeView;
    this.pointLayout = pointLayout;
    this.scrollView = scrollView;
    this.shippingAddressView = shippingAddressView;
    this.shippingCompanyView = shippingCompanyView;
    this.shippingMemoView = shippingMemoView;
    this.shippingPickupView = shippingPickupView;
    this.syvaZaView = syvaZaView;
    this.toolbarView = toolbarView;
    this.verifyPhoneNumberView = verifyPhoneNumberView;
  }

}
