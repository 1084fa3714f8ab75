/*
 * Keeps the eight views of a four-step tracking strip: four step labels, the three image
 * connectors between them and one status label. Each is set once from constructor arguments that a
 * subclass supplies. The alias getters return the same view objects under return and exchange
 * names, so anything set through an alias shows in the shipping view and the other way round.
 * statusTextView has no alias.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of ShippingStatusBindingImpl: holds the views that the layout gives by id. */
public abstract class ShippingStatusBinding extends ViewDataBinding {
    public final BeNXTextView deliveredTextView;
    public final BeNXTextView inTransitTextView;
    public final AppCompatImageView nextAcceptedImageView;
    public final AppCompatImageView nextDeliveredImageView;
    public final AppCompatImageView nextInTransitImageView;
    public final BeNXTextView shippingAcceptedTextView;
    public final BeNXTextView shippingSoonTextView;
    public final BeNXTextView statusTextView;

    /**
     * The three image arguments come in alphabetical order (accepted, delivered, in transit),
     * which is not the order of the steps.
     */
    public ShippingStatusBinding(Object bindingComponent, View root, BeNXTextView deliveredTextView, BeNXTextView inTransitTextView, AppCompatImageView nextAcceptedImageView, AppCompatImageView nextDeliveredImageView, AppCompatImageView nextInTransitImageView, BeNXTextView shippingAcceptedTextView, BeNXTextView shippingSoonTextView, BeNXTextView statusTextView) {
        super(0, root, bindingComponent);
        this.deliveredTextView = deliveredTextView;
        this.inTransitTextView = inTransitTextView;
        this.nextAcceptedImageView = nextAcceptedImageView;
        this.nextDeliveredImageView = nextDeliveredImageView;
        this.nextInTransitImageView = nextInTransitImageView;
        this.shippingAcceptedTextView = shippingAcceptedTextView;
        this.shippingSoonTextView = shippingSoonTextView;
        this.statusTextView = statusTextView;
    }

    /* The return and exchange tracking views read the same four steps and three connectors under their own names. */
    public BeNXTextView getRequestedTextView() { return shippingSoonTextView; }
    /**
     * The second step is the same object as shippingAcceptedTextView.
     */
    public BeNXTextView getRequestReceivedTextView() { return shippingAcceptedTextView; }
    public BeNXTextView getReturningTextView() { return inTransitTextView; }
    /**
     * The fourth and last step is the same object as deliveredTextView.
     */
    public BeNXTextView getPickedUpTextView() { return deliveredTextView; }
    public AppCompatImageView getFirstLineView() { return nextAcceptedImageView; }
    /**
     * The second connector is nextInTransitImageView, although that field is declared after
     * nextDeliveredImageView.
     */
    public AppCompatImageView getSecondLineView() { return nextInTransitImageView; }
    /**
     * The third connector is nextDeliveredImageView. The getters follow the steps' order, not the
     * fields' declaration order.
     */
    public AppCompatImageView getThirdLineView() { return nextDeliveredImageView; }
}
