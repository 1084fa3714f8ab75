package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.e_2;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of DeliveryStatusBinding: holds the views that the layout gives by id. */
public abstract class DeliveryStatusBaseBinding extends e_2 {
    public final BeNXTextView deliveredTextView;
    public final BeNXTextView inTransitTextView;
    public final AppCompatImageView nextDeliveredImageView;
    public final AppCompatImageView nextInTransitImageView;
    public final BeNXTextView shippingSoonTextView;
    public final BeNXTextView statusTextView;

    public DeliveryStatusBaseBinding(Object bindingComponent, View root, BeNXTextView deliveredTextView, BeNXTextView inTransitTextView, AppCompatImageView nextDeliveredImageView, AppCompatImageView nextInTransitImageView, BeNXTextView shippingSoonTextView, BeNXTextView statusTextView) {
        super(0, root, bindingComponent);
        this.deliveredTextView = deliveredTextView;
        this.inTransitTextView = inTransitTextView;
        this.nextDeliveredImageView = nextDeliveredImageView;
        this.nextInTransitImageView = nextInTransitImageView;
        this.shippingSoonTextView = shippingSoonTextView;
        this.statusTextView = statusTextView;
    }
}
