/*
 * Holds the eighteen views of the order detail screen, from buttons and text views to order items,
 * voucher, payment, refund and pickup views, each set once by the constructor. The getters at the
 * end give several of these fields a second name. Each getter returns the same object as its
 * field, so a change made through either name shows in both.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.screen.common.view.OrderVoucherView;
import co.valmetro.weply.screen.my.orders.detail.view.OrderDetailItemsView;
import co.valmetro.weply.screen.my.orders.detail.view.OrderDetailRefundPaymentAmountView;
import co.valmetro.weply.screen.my.orders.detail.view.OrderDetailSaveVoucherView;
import co.valmetro.weply.screen.shop.checkout.view.PaymentAmountView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailPickupInformationView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;
import co.valmetro.evlera.widget.StrokeButton;

public abstract class OrderDetailBinding extends androidx.databinding.ViewDataBinding {

    public final SolidButton confirmButton;
    public final BeNXTextView titleTextView;
    public final ConstraintLayout summaryLayout;
    public final BeNXTextView subtitleTextView;
    public final LinearLayout contentLayout;
    public final BeNXTextView descriptionTextView;
    public final SolidButton cancelButton;
    public final OrderDetailItemsView orderDetailItemsView;
    public final OrderVoucherView orderVoucherView;
    public final PaymentAmountView paymentAmountView;
    public final ShopDetailPickupInformationView pickupInformationView;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final OrderDetailRefundPaymentAmountView refundPaymentAmountView;
    public final StrokeButton strokeButton;
    public final OrderDetailSaveVoucherView saveVoucherView;
    public final BeNXTextView footerTextView;
    public final BeNXToolbarView toolbarView;

    /**
     * Eighteen views follow the object and root view, in positional order. Two SolidButtons, four
     * BeNXTextViews and three ConstraintLayouts share types, so the compiler will not catch a swap
     * within any of those groups.
     */
    public OrderDetailBinding(Object obj, View view, SolidButton solidButton, BeNXTextView beNXTextView, ConstraintLayout constraintLayout, BeNXTextView beNXTextView2, LinearLayout linearLayout, BeNXTextView beNXTextView3, SolidButton solidButton2, OrderDetailItemsView orderDetailItemsView, OrderVoucherView orderVoucherView, PaymentAmountView paymentAmountView, ShopDetailPickupInformationView shopDetailPickupInformationView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, OrderDetailRefundPaymentAmountView orderDetailRefundPaymentAmountView, StrokeButton strokeButton, OrderDetailSaveVoucherView orderDetailSaveVoucherView, BeNXTextView beNXTextView4, BeNXToolbarView beNXToolbarView) {
        super(0, view, obj);
        this.confirmButton = solidButton;
        this.titleTextView = beNXTextView;
        this.summaryLayout = constraintLayout;
        this.subtitleTextView = beNXTextView2;
        this.contentLayout = linearLayout;
        this.descriptionTextView = beNXTextView3;
        this.cancelButton = solidButton2;
        this.orderDetailItemsView = orderDetailItemsView;
        this.orderVoucherView = orderVoucherView;
        this.paymentAmountView = paymentAmountView;
        this.pickupInformationView = shopDetailPickupInformationView;
        this.firstLayout = constraintLayout2;
        this.secondLayout = constraintLayout3;
        this.refundPaymentAmountView = orderDetailRefundPaymentAmountView;
        this.strokeButton = strokeButton;
        this.saveVoucherView = orderDetailSaveVoucherView;
        this.footerTextView = beNXTextView4;
        this.toolbarView = beNXToolbarView;
    }

    // The names the order detail reads its views by (activity_order_detail_data).
    public SolidButton getCancelTextView() { return confirmButton; }
    /**
     * Returns the SolidButton passed seventh, while getCancelTextView returns the one passed
     * first. Both are SolidButton, so the return types alone do not tell them apart.
     */
    public SolidButton getInquiryTextView() { return cancelButton; }
    /**
     * Same object as summaryLayout, the third constructor argument.
     */
    public ConstraintLayout getExchangeAndReturnLayout() { return summaryLayout; }
    public BeNXTextView getInquiryDescriptionTextView() { return descriptionTextView; }
    /**
     * Returns the text view passed second (titleTextView), not descriptionTextView, which
     * getInquiryDescriptionTextView returns.
     */
    public BeNXTextView getEarnedCashDescriptionTextView() { return titleTextView; }
    public LinearLayout getInformationLayout() { return contentLayout; }
    /**
     * Returns the thirteenth argument (secondLayout), while getPickupReceiptLayout below returns
     * the twelfth (firstLayout). The two getters therefore reach these layouts in the reverse of
     * constructor order.
     */
    public ConstraintLayout getPickupReserveLayout() { return secondLayout; }
    public ConstraintLayout getPickupReceiptLayout() { return firstLayout; }
    /**
     * Returns footerTextView, the seventeenth argument and the last BeNXTextView passed.
     */
    public BeNXTextView getOrderedFromTextView() { return footerTextView; }
}
