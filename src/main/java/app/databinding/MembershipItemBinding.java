/*
 * Holds the views of an order row for a data binding subclass to supply: its name, prices,
 * statuses, image, reason and a gift Group. Besides the fields, five getters return the same
 * objects under other names. Code that reads the row through the getters and code that reads the
 * fields therefore touch the same views.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of OrderProductItemBinding: holds the views that the layout gives by id. */
public abstract class MembershipItemBinding extends ViewDataBinding {
    public final BeNXTextView discountPriceTextView;
    /**
     * Because this is a ConstraintLayout Group, one visibility change on it shows or hides every
     * gift view it references at once.
     */
    public final Group giftGroup;
    public final BeNXTextView giftShippingStatusTextView;
    public final BeNXTextView giftTextView;
    public final BeNXTextView nameTextView;
    public final AppCompatImageView productImageView;
    public final BeNXTextView reasonTextView;
    public final BeNXTextView shippingStatusTextView;

    public MembershipItemBinding(Object bindingComponent, View root, BeNXTextView discountPriceTextView, Group giftGroup, BeNXTextView giftShippingStatusTextView, BeNXTextView giftTextView, BeNXTextView nameTextView, AppCompatImageView productImageView, BeNXTextView reasonTextView, BeNXTextView shippingStatusTextView) {
        super(0, root, bindingComponent);
        this.discountPriceTextView = discountPriceTextView;
        this.giftGroup = giftGroup;
        this.giftShippingStatusTextView = giftShippingStatusTextView;
        this.giftTextView = giftTextView;
        this.nameTextView = nameTextView;
        this.productImageView = productImageView;
        this.reasonTextView = reasonTextView;
        this.shippingStatusTextView = shippingStatusTextView;
    }

    // The names the order list reads a membership row's views by.
    public BeNXTextView getStatusTextView() { return shippingStatusTextView; }
    /**
     * Each getter is a plain alias and makes no new view. For example, getSaleNameTextView returns
     * nameTextView and getPriceTextView returns the discount price view.
     */
    public BeNXTextView getSaleNameTextView() { return nameTextView; }
    public BeNXTextView getPriceTextView() { return discountPriceTextView; }
    public BeNXTextView getGiftStatusText() { return giftShippingStatusTextView; }
    public BeNXTextView getGiftOptionText() { return giftTextView; }
}
