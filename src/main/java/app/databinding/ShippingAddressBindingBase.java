/*
 * Base for shipping-address list bindings. It holds a confirm button, an empty-state text, the
 * address recycler list and a toolbar in public final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class ShippingAddressBindingBase extends ViewDataBinding {

    public final SolidButton confirmTextView;
    public final BeNXTextView emptyTextView;
    public final RecyclerView shippingAddressRecyclerView;
    public final BeNXToolbarView toolbar;

    public ShippingAddressBindingBase(Object obj, View view,
                               SolidButton button, BeNXTextView textView, RecyclerView recyclerView, BeNXToolbarView toolbar) {
        super(0, view, obj);
        // Parameters are renamed on storage: button becomes confirmTextView and textView becomes
        // emptyTextView, so getConfirmButton() returns the button argument.
        this.confirmTextView = button;
        this.emptyTextView = textView;
        this.shippingAddressRecyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /** The confirm button under the name the row tap (ClickDispatcher kind 2) reads. */
    public SolidButton getConfirmButton() { return confirmTextView; }
}
